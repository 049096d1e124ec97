/*
 * Holds the verUpgrade version data as plain fields; any rule about when to update is left to the
 * caller.
 */
package com.syvofen.tenet.bean.common;

/**
 * Version data of the verUpgrade reply: the newest version, its notes, the APK url and the kind of
 * update (forced, or normal).
 */
public class VersionInfo {

    /**
     * Kept as text; comparing it with the installed version is left to the caller.
     */
    private String ver;
    private String content;
    private String url;
    /**
     * The two flags are separate booleans, both false by default; nothing here stops both being
     * true, so the caller picks which one wins.
     */
    private boolean forceUpdate;
    private boolean normalUpdate;

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isNormalUpdate() {
        return normalUpdate;
    }

    public void setNormalUpdate(boolean normalUpdate) {
        this.normalUpdate = normalUpdate;
    }
}
