/*
 * Declares fetching one application's detail, submitting an audit decision on it, and teardown.
 */
package member.apply.contract;

import app.base.Destroyable;

public interface MemberApplyDetailPresenter extends Destroyable
{
	void loadDetail(String uuid, int memType);

	void submitAudit(boolean pass, int peopleRegId, String remark);
}
