/*
 * Reply wrapper for the repair list. Its toString prints msg, ecode and the list, in which each
 * CmpRepRecordeBean shows only as class name and hash code.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 保修列表
 */
public class CmpRepRecordeList implements Serializable {
    public String msg;//返回的信息
    public String ecode;//是否成功0成功1失败
    public List<CmpRepRecordeBean> data;

    @Override
    public String toString() {
        return "CmpRepRecordeList{" +
                "msg='" + msg + '\'' +
                ", ecode='" + ecode + '\'' +
                ", data=" + data +
                '}';
    }
}
