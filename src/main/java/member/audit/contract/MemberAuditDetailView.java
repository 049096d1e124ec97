/*
 * Callbacks the presenter uses to drive the detail page: a loading pair around the load, then
 * either the detail or an error, and a success or an error for each of the two actions.
 */
package member.audit.contract;

import com.syvofen.tenet.bean.MemberApplyBean;

import app.host.PageHost;

/**
 * One of the user's own registration applications, and the results of cancelling (approve) it or
 * reminding the auditor (reject) of it.
 */
public interface MemberAuditDetailView extends PageHost
{
	void showDetail(MemberApplyBean entry);
	void showDetailLoading();
	void hideDetailLoading();
	void showDetailError(String msg);
	void showApproveSuccess(String msg);
	void showApproveError(String msg);
	void showRejectSuccess(String msg);
	void showRejectError(String msg);
}
