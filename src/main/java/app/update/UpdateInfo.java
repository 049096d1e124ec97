/*
 * Holds one update's version, release note, download url and forced flag; AppUpdater uses the
 * version for the label and the file name, the url for the download, and the flag to hide closing.
 */
package app.update;

public class UpdateInfo {
    public String version;
    public String note;
    public String url;
    public boolean forceUpdate;

    public UpdateInfo(String version, String note, String url, boolean forceUpdate) {
        this.version = version;
        this.note = note;
        this.url = url;
        this.forceUpdate = forceUpdate;
    }

    public String getVersion() {
        return version;
    }

    public String getNote() {
        return note;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
