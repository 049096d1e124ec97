/*
 * Handles taps on cells of the life menu grid. Unlike the view listeners in this package, it has
 * no throttle: each tap goes straight to the house check. For a user with a house, the "more" cell
 * opens the full life page with all of the fragment's life info, and any other cell opens its own
 * detail page. onItemChildClick builds a join point holding the adapter, view and boxed position,
 * then calls checkHouseAndRun, which calls openItem.
 */
package com.syvofen.tenet.module.main.fragment;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.house.HouseLifeInfo;
import com.syvofen.tenet.db.bean.User;

import com.alibaba.android.arouter.launcher.ARouter;

import aspect.advice.NeedHouseAuthAspect;
import app.house.member.HouseAuthHelper;
import app.util2.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class LifeMenuClickListener implements BaseQuickAdapter.OnItemChildClickListener {
	static {
		initStaticPart();
	}

	/**
	 * The fragment whose houseInfo supplies the complete life data for the "more" page.
	 */
	public final DescriptionFragment fragment;
	public static JoinPoint.StaticPart staticPart;

	public LifeMenuClickListener(DescriptionFragment fragment) {
		this.fragment = fragment;
	}

	public static void initStaticPart() {
		Factory aspectFactory = new Factory("DescriptionFragment.java", LifeMenuClickListener.class);
		// Describes a public void onItemChildClick(BaseQuickAdapter, View, int) of
		// DescriptionFragment$12 as a method-execution join point.
		staticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onItemChildClick", "com.syvofen.tenet.module.main.fragment.DescriptionFragment$12", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 383);
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// The int position is boxed with Conversions.intObject so that it fits into the join
		// point's Object argument array.
		JoinPoint makeJP = Factory.makeJP(staticPart, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
		checkHouseAndRun(this, adapter, view, position, makeJP, NeedHouseAuthAspect.getInstance(), (ProceedingJoinPoint) makeJP);
	}

	public static final void checkHouseAndRun(final LifeMenuClickListener clickListener, BaseQuickAdapter adapter, View v, int position, JoinPoint joinPoint, NeedHouseAuthAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
		User user = App.getInstance().getLoginUser();
		// Without a logged-in user that has a house, the auth dialog is shown and the cell does
		// not open.
		if (null == user || !user.isHasHouse()) {
			Activity activity = ActivityUtils.getTopActivity();
			if (activity instanceof AppCompatActivity) {
				new HouseAuthHelper().showAuthDialog((AppCompatActivity) activity);
			}
		} else {
			openItem(clickListener, adapter, v, position, proceedingJoinPoint);
		}
	}

	public static final void openItem(LifeMenuClickListener clickListener, BaseQuickAdapter adapter, View v, int position, JoinPoint joinPoint) {
		final HouseLifeInfo.Item item = (HouseLifeInfo.Item) adapter.getItem(position);
		// Only taps on the child with id container navigate; taps on other children are ignored.
		if (v.getId() == R.id.container) {
			// The more cell is recognised by both the local flag and id -1 from
			// DescriptionFragment.moreItem, so a server item that happens to have id -1 but no
			// local flag still opens its detail page.
			if (item.isLocalItem() && item.getId() == DescriptionFragment.moreItem.getId()) {
				ARouter.getInstance().build("/Property/Life")
						.withSerializable("data", clickListener.fragment.houseInfo.getLifeInfo()).navigation(clickListener.fragment.getActivity());
			} else {
				// The tapped item itself is passed as the serializable "data" extra.
				ARouter.getInstance().build("/Property/LifeDetail").withSerializable("data", item).navigation(clickListener.fragment.getActivity());
			}
		}
	}
}
