/*
 * Receives a page of applications, a load error, or an audit result; both audit callbacks carry
 * the decision that was submitted.
 */
package member.apply.contract;

import com.syvofen.tenet.bean.MemberApplyBean;

import app.host.PageHost;

import java.util.List;

public interface MemberApplyListView extends PageHost
{
	void showApplyList(List<MemberApplyBean> list);

	void showError(String err);

	void showAuditSuccess(boolean pass, String message);

	void showAuditFailure(boolean pass, String message);

}
