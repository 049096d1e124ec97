package member.audit.contract;

import app.base.Destroyable;

/**
 * Loads one of the user's own registration applications. approveApply cancels it, rejectApply
 * reminds the auditor of it.
 */
public interface MemberAuditDetailPresenter extends Destroyable
{
	void loadDetail(String punitId, int appId);
	void approveApply(String punitId, int appId);
	void rejectApply(String punitId, int appId);
}
