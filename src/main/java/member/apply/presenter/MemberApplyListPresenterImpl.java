/*
 * Fetches a page of a house's member applications for the logged-in user and submits audit
 * decisions on them, reporting each result to a list view. Both calls read the user's ruid first
 * and stop with an error when no user is logged in. Replies are parsed with ResponseBean and
 * fastjson, and null or unsuccessful replies go through onFailure. onDestroy clears the view, and
 * each callback checks it first, so late replies are ignored.
 */
package member.apply.presenter;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.MemberApplyBean;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.db.bean.User;

import app.api.punit.PunitApi;
import app.client.core.http.callback.HttpCallback;
import member.apply.contract.MemberApplyListPresenter;
import member.apply.contract.MemberApplyListView;

import java.util.List;

public class MemberApplyListPresenterImpl implements MemberApplyListPresenter
{
	private MemberApplyListView view;
	private PunitApi            memberService;

	public MemberApplyListPresenterImpl(MemberApplyListView view)
	{
		this.view = view;
		memberService = PunitApi.getInstance();
	}

	@Override
	public void loadApplyList(String houseId, String status, final boolean showLoading, int pageIndex)
	{
		if (null == view)
		{
			return;
		}

		User user = App.getInstance().getLoginUser();
		if (null == user)
		{
			view.showError("获取审核列表失败");
			// Called here whatever the value of showLoading.
			view.dismissAll();
			return;
		}
		String ruid = user.getRuid();
		// showLoading pairs this progress message with a matching dismissAll in both callbacks, so
		// a silent refresh neither shows nor dismisses it.
		if (showLoading)
		{
			view.showMessage(view.getContextInstance().getString(R.string.geting));
		}

		HttpCallback httpCallback = new HttpCallback()
		{
			@Override
			public void onFailure(Exception e)
			{
				if (null == view)
				{
					return;
				}
				if (showLoading)
				{
					view.dismissAll();
				}
				// A null exception, as on the null-reply path, falls back to the get_failure
				// string resource.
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
				else
				{
					if (bean.isSuccess())
					{
						// Each element of the data array becomes a MemberApplyBean; unlike the
						// detail path, createDate is passed on as received.
						List<MemberApplyBean> vlist = JSON.parseArray(bean.getData(), MemberApplyBean.class);
						view.showApplyList(vlist);
						if (showLoading)
						{
							view.dismissAll();
						}
					}
					else
					{
						// The server's message becomes the text that showError displays.
						onFailure(new Exception(bean.getMessage()));
					}
				}
			}
		};

		// pageIndex is passed through as given; this class keeps no paging state, so the caller
		// tracks which page to request.
		memberService.findMyHouseRegApplicationList(ruid, houseId, status, pageIndex, httpCallback);
	}

	@Override
	public void submitAudit(final boolean pass, int peopleRegId, String remark)
	{
		if (null == view)
		{
			return;
		}

		// Same flow as the detail presenter's audit; only the view type differs.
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
