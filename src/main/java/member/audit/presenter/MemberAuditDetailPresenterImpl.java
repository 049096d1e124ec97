/*
 * Fetches one registration application for a detail screen and lets the logged-in user cancel it
 * or remind the auditor about it. Every request follows the same path: check the view, show
 * progress, make an asynchronous call, then check the view again in the callbacks before touching
 * it, because onDestroy may clear it while the request is out. An unreadable reply (null
 * ResponseBean) is passed to the same callback's onFailure, so each request reports errors through
 * one branch. Cancel results go to the view's approve methods and remind results to its reject
 * methods.
 */
package member.audit.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.MemberApplyBean;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.DoorAccessApi;
import app.api.punit.PunitApi;
import app.client.core.http.callback.HttpCallback;
import member.audit.contract.MemberAuditDetailPresenter;
import member.audit.contract.MemberAuditDetailView;

/**
 * Loads one of the user's own registration applications, cancels it and reminds the auditor.
 * Callbacks return early once onDestroy clears the view.
 */
public class MemberAuditDetailPresenterImpl implements MemberAuditDetailPresenter
{
	/**
	 * The only reference to the screen. The constructor sets it and onDestroy nulls it; every
	 * method and pending callback tests it first.
	 */
	private MemberAuditDetailView view;
	/**
	 * Serves cancelApply and remindApply; loadDetail calls DoorAccessApi instead.
	 */
	private PunitApi            memberService;

	public MemberAuditDetailPresenterImpl(MemberAuditDetailView view)
	{
		this.view = view;
		memberService = PunitApi.getInstance();
	}

	@Override
	public void loadDetail(String punitId, int appId)
	{
		if (null == view)
		{
			return;
		}
		// The success branch hides the loading state again, after showDetail has been given the
		// result.
		view.showDetailLoading();
		DoorAccessApi.getInstance().findPeopleRegApplication(punitId, appId, new HttpCallback()
		{
			@Override
			public void onFailure(Exception e)
			{
				if (null == view)
				{
					return;
				}
				// A null exception means the response could not be parsed.
				view.showDetailError(null != e ? e.getMessage() : view.getContextInstance().getString(R.string.get_failure));
			}

			@Override
			public void onSuccess(String data)
			{
				if (null == view)
				{
					return;
				}
				// A missing bean and a bean marked unsuccessful both end in onFailure; only the
				// latter carries the server's message.
				ResponseBean bean = ResponseBean.get(data);
				if (null == bean)
				{
					onFailure(null);
				}
				else if (bean.isSuccess())
				{
					// fastjson's parseObject yields null for empty text, in which case the
					// conversion is skipped and showDetail receives null.
					MemberApplyBean vbean = JSON.parseObject(bean.getData(), MemberApplyBean.class);
					if (null != vbean)
					{
						// milliseconds to seconds
						vbean.setCreateDate(vbean.getCreateDate() / 1000L);
					}
					view.showDetail(vbean);
					view.hideDetailLoading();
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
		// The user's ruid goes with the request; without a logged-in user the call fails at once
		// and nothing is sent.
		User user = App.getInstance().getLoginUser();
		if (null == user)
		{
			view.showApproveError("撤销失败");
			return;
		}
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
					// The return keeps dismissAll and a second result message from running after
					// onFailure has already reported.
					onFailure(null);
					return;
				}
				// Progress is dismissed before the result is shown, in both the success and error
				// branches.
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
		// Same flow as cancelApply, but the outcome is routed to the reject methods.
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
		// Replies that arrive later find the view null and are dropped.
		this.view = null;
	}
}
