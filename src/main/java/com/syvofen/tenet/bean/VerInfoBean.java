/*
 * Mirrors the verUpgrade reply envelope with public fields.
 */
package com.syvofen.tenet.bean;

import com.syvofen.tenet.bean.common.VersionInfo;

/**
 * Reply of verUpgrade read with Gson: msg and ecode of the envelope, the version in data.
 */
public class VerInfoBean {

    public String msg;
    public String ecode;
    /**
     * Null when the reply carries no data.
     */
    public VersionInfo data;
}
