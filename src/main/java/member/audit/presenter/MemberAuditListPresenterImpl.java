/*
 * Loads pages of the logged-in user's registration applications into a list view and lets the user
 * cancel one or remind the auditor about it. Each action follows one path: check the view, check
 * the login, optionally show progress, make an asynchronous PunitApi call, then check the view
 * again in the callbacks, since onDestroy may null it while the request is out. A null
 * ResponseBean is routed into onFailure. For list loads, an unsuccessful bean goes there too, with
 * its message. The init flag ties the progress message to the first page, so later pages load
 * without one.
 */
package member.audit.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.MemberApplyBean;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.PunitApi;
import app.client.core.http.callback.HttpCallback;
import member.audit.contract.MemberAuditListPresenter;
import member.audit.contract.MemberAuditListView;

import java.util.List;

/**
 * Loads pages of the user's own registration applications, cancels them and reminds the auditor.
 * Callbacks return early once onDestroy clears the view.
 */
public class MemberAuditListPresenterImpl implements MemberAuditListPresenter
{
	/**
	 * Set in the constructor, nulled in onDestroy; every entry point and callback returns early
	 * when it is null.
	 */
	private MemberAuditListView view;
	private PunitApi            memberService;

	public MemberAuditListPresenterImpl(MemberAuditListView view)
	{
		this.view = view;
		memberService = PunitApi.getInstance();
	}

	@Override
	public void loadAuditList(final boolean init, int page)
	{
		if (null == view)
		{
			return;
		}
		// The list is fetched for the logged-in user's ruid. With no user, the error is shown and
		// no request is made.
		User user = App.getInstance().getLoginUser();
		if (null == user)
		{
			view.showError(view.getContextInstance().getString(R.string.get_failure));
			return;
		}
		// Only an initial load shows the "getting" message; a later page (init false) loads
		// silently.
		if (init)
		{
			view.showMessage(view.getContextInstance().getString(R.string.geting));
		}
		// The page number is passed through unchanged; the presenter keeps no paging state of its
		// own.
		memberService.findPeopleRegApplicationList(user.getRuid(), page, new HttpCallback()
		{
			@Override
			public void onFailure(Exception e)
			{
				if (null == view)
				{
					return;
				}
				// Dismissed only when init showed a message. A later page has nothing to dismiss.
				if (init)
				{
					view.dismissAll();
				}
				// A null exception means the response could not be parsed.
				view.showError(null != e ? e.getMessage() : view.getContextInstance().getString(R.string.get_failure));
			}

			@Override
			public void onSuccess(String data)
			{
				if (null == view)
				{
					return;
				}
				ResponseBean bean = ResponseBean.get(data);
				if (null == bean)
				{
					onFailure(null);
				}
				else if (bean.isSuccess())
				{
					// parseArray can give null for empty data; showAuditList then receives null
					// rather than an empty list.
					List<MemberApplyBean> list = JSON.parseArray(bean.getData(), MemberApplyBean.class);
					if (init)
					{
						view.dismissAll();
					}
					view.showAuditList(list);
				}
				else
				{
					onFailure(new Exception(bean.getMessage()));
				}
			}
		});
	}

	@Override
	public void cancelApply(String punitId, int appId)
	{
		if (null == view)
		{
			return;
		}
		User user = App.getInstance().getLoginUser();
		if (null == user)
		{
			view.showApproveError("撤销失败");
			return;
		}
		// Every outcome below, including a null bean, ends in dismissAll before a result is shown.
		view.showMessage(view.getContextInstance().getString(R.string.committing));
		memberService.cancelRegApplication(user.getRuid(), punitId, appId, new HttpCallback()
		{
			@Override
			public void onFailure(Exception e)
			{
				if (null == view)
				{
					return;
				}
				view.dismissAll();
				view.showApproveError("撤销失败");
			}

			@Override
			public void onSuccess(String data)
			{
				if (null == view)
				{
					return;
				}
				ResponseBean bean = ResponseBean.get(data);
				if (null == bean)
				{
					onFailure(null);
					// Without this return, dismissAll and a second result message would follow
					// what onFailure already reported.
					return;
				}
				view.dismissAll();
				if (bean.isSuccess())
				{
					view.showApproveSuccess(bean.getMessage());
				}
				else
				{
					view.showApproveError(bean.getMessage());
				}
			}
		});
	}

	@Override
	public void remindApply(String punitId, int appId)
	{
		if (null == view)
		{
			return;
		}
		User user = App.getInstance().getLoginUser();
		if (null == user)
		{
			view.showRejectError("提醒失败");
			return;
		}
		view.showMessage(view.getContextInstance().getString(R.string.committing));
		// Mirrors cancelApply, but results go to showRejectSuccess and showRejectError.
		memberService.remindCheckRegApplication(user.getRuid(), punitId, appId, new HttpCallback()
		{
			@Override
			public void onFailure(Exception e)
			{
				if (null == view)
				{
					return;
				}
				view.dismissAll();
				view.showRejectError("提醒失败");
			}

			@Override
			public void onSuccess(String data)
			{
				if (null == view)
				{
					return;
				}
				ResponseBean bean = ResponseBean.get(data);
				if (null == bean)
				{
					onFailure(null);
					return;
				}
				view.dismissAll();
				if (bean.isSuccess())
				{
					view.showRejectSuccess(bean.getMessage());
				}
				else
				{
					view.showRejectError(bean.getMessage());
				}
			}
		});
	}

	@Override
	public void onDestroy()
	{
		// Pending callbacks see null and drop their results.
		this.view = null;
	}
}
