/*
 * Collects the four parts of a job's detail reply as separate beans; any part may be null when the
 * reply omits it.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 工单详情（getJobDetailById 的 data）
 */
public class WorkDataBean implements Serializable {
    private BaseInfoBean base;
    private WorkDetailBean detail;
    /**
     * Both list getters return the lists themselves, so a caller's edits change this bean.
     */
    private List<BtnBean> btn;
    private List<ProcessBean> process;

    public BaseInfoBean getBase() {
        return base;
    }

    public WorkDetailBean getDetail() {
        return detail;
    }

    public List<BtnBean> getBtn() {
        return btn;
    }

    public List<ProcessBean> getProcess() {
        return process;
    }

    public void setBase(BaseInfoBean base) {
        this.base = base;
    }

    public void setDetail(WorkDetailBean detail) {
        this.detail = detail;
    }

    public void setBtn(List<BtnBean> btn) {
        this.btn = btn;
    }

    public void setProcess(List<ProcessBean> process) {
        this.process = process;
    }
}
