/*
 * The contract a presenter fills for the application detail page; each call names the unit by
 * punitId and the application by appId, and the presenter is also Destroyable.
 */
package member.audit.contract;

import app.base.Destroyable;

/**
 * Loads one of the user's own registration applications. cancelApply cancels it, remindApply
 * reminds the auditor of it.
 */
public interface MemberAuditDetailPresenter extends Destroyable
{
	void loadDetail(String punitId, int appId);
	void cancelApply(String punitId, int appId);
	void remindApply(String punitId, int appId);
}
