/*
 * Shows the balance of the house selected in the hosting TorleLix3Activity. The balance container
 * is wrapped in a loading wrapper that switches between loading, empty, error and success views.
 * loadData creates the presenter, binds the wrapper, whose reload reruns requestBalance, and wires
 * the commit button to switch the host to page 0. requestBalance reads the house and property unit
 * from the host, blocks overlapping calls with the requesting flag and calls the presenter. The
 * presenter answers through showLoading, showHouseBalance or showError, and both result callbacks
 * clear the flag and ask the host to reset its page scroll.
 */
package com.syvofen.tenet.module.pay.torlelix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseNoCacheFragment2;
import com.syvofen.tenet.bean.property.HouseBalance;
import com.syvofen.tenet.bean.property.PrepayInfo;
import com.syvofen.tenet.databinding.Torlelix3FragmentHouseBalanceBinding;
import com.syvofen.tenet.load.EmptyCallback;
import com.syvofen.tenet.load.ErrorCallback;
import com.syvofen.tenet.load.LoadingCallback;
import com.syvofen.tenet.module.pay.torlelix.activity.TorleLix3Activity;
import com.meltevel.community.common.loading.callback.Callback;

import app.loading.LoadingManager;
import app.loading.layout.ContextViewListener;
import app.loading.layout.LoadingWrapper;
import app.util2.ViewUtils;
import app.torlelix.contract.HouseBalancePresenter;
import app.torlelix.contract.HouseBalanceView;
import app.torlelix.presenter.HouseBalancePresenterImpl;

/**
 * 房屋余额查询
 */
public class TorleLixHouseBalanceFragment extends BaseNoCacheFragment2<Torlelix3FragmentHouseBalanceBinding>
        implements HouseBalanceView {
    public HouseBalancePresenter presenter;

    /**
     * True while a balance request is outstanding, so repeated calls are dropped. It is cleared on
     * success, on error and when the view is destroyed.
     */
    public boolean requesting;

    /**
     * Created in initLoadService during loadData. Every presenter callback uses it, so it must
     * exist before any request runs.
     */
    public LoadingWrapper loadService;

    /**
     * Takes no arguments, because the house and property unit are read from the host at request
     * time.
     */
    public static Bundle newArguments() {
        Bundle args = new Bundle();
        return args;
    }

    @Override
    public void loadData() {
        presenter = new HouseBalancePresenterImpl(this);
        initLoadService();

        initPayClick();
    }

    public final void initLoadService() {
        // Tapping the error or empty view reruns requestBalance, so the same requesting and house
        // checks apply to retries.
        loadService = LoadingManager.getInstance().bindWithListener(binding.balanceContainer, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                requestBalance();
            }
        });
    }

    public final void initPayClick() {
        ViewUtils.applyClickEffect(binding.tvCommit);
        // The cast needs the host to be TorleLix3Activity. A debounced listener absorbs rapid
        // repeated taps.
        binding.tvCommit.setOnClickListener(new ViewUtils.DebouncedClickListenerImpl() {
            @Override
            public void onDebouncedClick(View v) {
                ((TorleLix3Activity) getActivity()).setCurrentPage(0);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (presenter != null) {
            presenter.onDestroy();
        }
        // Clears the flag so a recreated view can request again even if the old answer never
        // arrives.
        requesting = false;
    }

    public void requestBalance() {
        if (requesting) {
            return;
        }
        PrepayInfo.House house = getHouse();
        // With no selected house nothing is requested and requesting stays false, so a later call
        // can try again.
        if (house == null) {
            return;
        }
        requesting = true;
        presenter.loadHouseBalance(getPropertyUnitId(), house.getBurId());
    }

    @Override
    public void showLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showHouseBalance(HouseBalance balance) {
        requesting = false;
        // The host's house is checked again here because the name shown comes from it, not from
        // the balance.
        if (balance == null || getHouse() == null) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            binding.nameText.setText(getHouse().getHinfo());
            binding.moneyText.setText(balance.getBalanceStr());

            loadService.showSuccess();
        }

        ((TorleLix3Activity) getActivity()).resetPageScroll();
    }

    @Override
    public void showError(String errorId, final String message) {
        loadService.showCallback(ErrorCallback.class);
        // The message is written into the error layout's message_text once that view is attached.
        loadService.withCallback(ErrorCallback.class, new ContextViewListener() {
            @Override
            public void onViewAttached(Context context, View view) {
                TextView textView = (TextView) view.findViewById(R.id.message_text);
                textView.setText(message);
            }
        });

        requesting = false;

        ((TorleLix3Activity) getActivity()).resetPageScroll();
    }

    /**
     * Returns null when the host is not TorleLix3Activity, and callers treat that as having no
     * house.
     */
    public final PrepayInfo.House getHouse() {
        if (getActivity() instanceof TorleLix3Activity) {
            return ((TorleLix3Activity) getActivity()).getSelectedHouse();
        }
        return null;
    }

    /**
     * Like getHouse, this returns null when the host is some other activity.
     */
    public final String getPropertyUnitId() {
        if (getActivity() instanceof TorleLix3Activity) {
            return ((TorleLix3Activity) getActivity()).getPunitId();
        }
        return null;
    }
}
