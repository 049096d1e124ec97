package member.audit.contract;

import app.base.Destroyable;

/**
 * Loads the user's own registration applications page by page. approveApply cancels an
 * application, rejectApply reminds the auditor of it.
 */
public interface MemberAuditListPresenter extends Destroyable
{
	/**
	 * init shows a loading message while the first page loads.
	 */
	void loadAuditList(boolean init, int page);
	void approveApply(String punitId, int appId);
	void rejectApply(String punitId, int appId);
}
