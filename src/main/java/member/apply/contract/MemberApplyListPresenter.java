/*
 * Declares loading one page of applications for a house and status, auditing one application, and
 * teardown.
 */
package member.apply.contract;

import app.base.Destroyable;

public interface MemberApplyListPresenter extends Destroyable
{
	void loadApplyList(String houseId, String status, boolean showLoading, int pageIndex);

	void submitAudit(boolean pass, int peopleRegId, String remark);
}
