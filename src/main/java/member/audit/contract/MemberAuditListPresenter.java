/*
 * The contract for the list page's presenter; a page number goes in with each load, and the two
 * actions name an application by punitId and appId, as on the detail page.
 */
package member.audit.contract;

import app.base.Destroyable;

/**
 * Loads the user's own registration applications page by page. cancelApply cancels an
 * application, remindApply reminds the auditor of it.
 */
public interface MemberAuditListPresenter extends Destroyable
{
	/**
	 * init shows a loading message while the first page loads.
	 */
	void loadAuditList(boolean init, int page);
	void cancelApply(String punitId, int appId);
	void remindApply(String punitId, int appId);
}
