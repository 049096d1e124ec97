/*
 * Recursive directory deletion and file creation with parent directories, both reporting success
 * as a boolean instead of throwing.
 */
package app.util2;

import java.io.File;
import java.io.IOException;

/**
 * File and directory helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes the directory and everything under it; true when nothing of it is left.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir == null || !dir.exists()) {
            // A null or missing directory counts as already deleted.
            return true;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // The children's results are not checked; a child that stays behind makes the
                    // final dir.delete() fail, which the caller sees as false.
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        return dir.delete();
    }

    /**
     * Same as deleteDirectory.
     */
    public static boolean deleteDir(File dir) {
        return deleteDirectory(dir);
    }

    /**
     * Creates the file, and its parent directories, when it does not exist; true when it exists
     * afterwards.
     */
    public static boolean createFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // An existing directory at the path counts as failure, not as the file.
            return file.isFile();
        }
        File parent = file.getParentFile();
        // mkdirs is tried only when the parent does not exist yet.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
