/*
 * Callbacks that fill the list page: a list of entries or a load error, and a success or an error
 * for each of the two actions.
 */
package member.audit.contract;

import com.syvofen.tenet.bean.MemberApplyBean;

import app.host.PageHost;

import java.util.List;

/**
 * The user's own house registration applications: one page of them, and the results of
 * cancelling (approve) an application or reminding the auditor (reject) of it.
 */
public interface MemberAuditListView extends PageHost
{
	void showAuditList(List<MemberApplyBean> list);
	void showError(String msg);
	void showApproveSuccess(String msg);
	void showApproveError(String msg);
	void showRejectSuccess(String msg);
	void showRejectError(String msg);
}
