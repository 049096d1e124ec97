/*
 * Holds the callbacks the detail presenter drives: loading state around a fetch, the fetched
 * application or an error, and the audit outcome.
 */
package member.apply.contract;

import com.syvofen.tenet.bean.MemberApplyBean;

import app.host.PageHost;

public interface MemberApplyDetailView extends PageHost
{
	void showDetail(MemberApplyBean entry);

	void showDetailError(String err);

	void showAuditSuccess(boolean pass, String msg);

	void showAuditFailure(boolean pass, String msg);

	void showDetailLoading();

	void hideDetailLoading();
}
