/*
 * Envelope of the notice list: ecode and msg give the outcome, and data stays null until it is
 * filled.
 */
package com.syvofen.tenet.bean;

import com.syvofen.tenet.bean.notice.Notice;

import java.io.Serializable;
import java.util.List;

/**
 * 公告列表（getPUnitNoticeList 返回）
 */
public class MsgListBean implements Serializable {
    public String msg;//返回的信息
    public String ecode;//是否成功0成功
    public List<Notice> data;
}
