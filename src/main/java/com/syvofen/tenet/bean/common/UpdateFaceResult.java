/*
 * Holds one optional state code from the upload reply.
 */
package com.syvofen.tenet.bean.common;

import java.io.Serializable;

/**
 * 人脸照片上传结果；picState 为空时不提示
 */
public class UpdateFaceResult implements Serializable {
    /**
     * Integer rather than int, so a missing value stays null instead of reading as 0.
     */
    private Integer picState;

    public Integer getPicState() {
        return picState;
    }

    public void setPicState(Integer picState) {
        this.picState = picState;
    }
}
