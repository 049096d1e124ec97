/*
 * Loads one member application and submits the audit decision for it, relaying each result to a
 * view. Each request builds an anonymous HttpCallback that parses the reply with ResponseBean and
 * routes it to the view. A null parsed reply and a reply marked unsuccessful both go through
 * onFailure. The view is the only shared state: onDestroy clears it, and each entry point and
 * callback returns early when it is null, so replies that arrive after teardown are dropped.
 */
package member.apply.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.MemberApplyBean;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.DoorAccessApi;
import app.api.punit.PunitApi;
import app.client.core.http.callback.HttpCallback;
import member.apply.contract.MemberApplyDetailPresenter;
import member.apply.contract.MemberApplyDetailView;

public class MemberApplyDetailPresenterImpl implements MemberApplyDetailPresenter
{
	private MemberApplyDetailView     view;
	/**
	 * Used only to fetch the detail; audits go through memberService.
	 */
	private DoorAccessApi             memberRepository;
	private PunitApi memberService;

	public MemberApplyDetailPresenterImpl(MemberApplyDetailView view)
	{
		this.view = view;
		memberRepository = DoorAccessApi.getInstance();
		memberService = PunitApi.getInstance();
	}

	@Override
	public void loadDetail(String uuid, int memType)
	{
		if (null == view)
		{
			return;
		}
		view.showDetailLoading();
		HttpCallback httpCallback = new HttpCallback()
		{
			@Override
			public void onFailure(Exception e)
			{
				if (null == view)
				{
					return;
				}
				// With no exception, as on the null-reply path, the message falls back to the
				// get_failure string resource.
				view.showDetailError(null != e ? e.getMessage() : view.getContextInstance().getString(R.string.get_failure));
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
				else
				{
					if (bean.isSuccess())
					{
						MemberApplyBean vbean = JSON.parseObject(bean.getData(), MemberApplyBean.class);
						if (null != vbean)
						{
							// milliseconds to seconds
							vbean.setCreateDate(vbean.getCreateDate() / 1000L);
						}
						// The loading indicator is hidden only on this success path, after the
						// detail has been shown.
						view.showDetail(vbean);
						view.hideDetailLoading();
					}
					else
					{
						onFailure(new Exception(bean.getMessage()));
					}
				}
			}
		};
		memberRepository.findPeopleRegApplication(uuid, memType, httpCallback);
	}

	@Override
	public void submitAudit(final boolean pass, int peopleRegId, String remark)
	{
		if (null == view)
		{
			return;
		}

		// Audits are sent for the logged-in user's ruid; with no user, no request is made and the
		// fixed failure message is shown.
		User user = App.getInstance().getLoginUser();
		if (null == user)
		{
			view.showAuditFailure(pass, "提交失败");
			view.dismissAll();
			return;
		}
		String ruid = user.getRuid();
		view.showMessage(view.getContextInstance().getString(R.string.committing));
		HttpCallback httpCallback = new HttpCallback()
		{
			@Override
			public void onFailure(Exception e)
			{
				if (null == view)
				{
					return;
				}
				// The exception is ignored, so every failure shows the same fixed message.
				view.showAuditFailure(pass, "提交失败");
				view.dismissAll();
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
					// Returning here stops dismissAll from running twice, because onFailure
					// already calls it.
					return;
				}
				else
				{
					if (bean.isSuccess())
					{
						view.showAuditSuccess(pass, bean.getMessage());
					}
					else
					{
						view.showAuditFailure(pass, bean.getMessage());
					}
				}
				// Runs for both a successful and an unsuccessful reply, so each reply path calls
				// dismissAll exactly once.
				view.dismissAll();
			}
		};
		// audit result: 1 = passed, 2 = rejected
		memberService.checkRegApplication(ruid, peopleRegId, pass ? 1 : 2, remark, httpCallback);
	}

	@Override
	public void onDestroy()
	{
		// Callbacks still in flight see this null and do nothing.
		this.view = null;
	}
}
