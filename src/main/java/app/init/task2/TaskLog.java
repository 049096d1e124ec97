package app.init.task2;

public class TaskLog {

    /**
     * cls must be non-null, because getSimpleName runs even though log discards the text.
     */
    public static void logStart(Class cls) {
        log("[Start] " + cls.getSimpleName());
    }

    public static void logCompleted(Class cls) {
        log("[Completed] " + cls.getSimpleName());
    }

    /**
     * Task log output; currently does nothing.
     *
     * @param message Info
     */
    public static void log(String message) {
    }
}
