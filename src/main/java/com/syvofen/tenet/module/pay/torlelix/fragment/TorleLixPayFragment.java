/*
 * Lists the charge templates for the host's selected house and this fragment's charge type in a
 * three-column grid. The user picks one, and the picked template is handed to the host to confirm
 * payment. onCreate reads chargeType from the arguments. loadData creates the presenter, wraps the
 * container in a loading wrapper whose reload reruns requestCharges, builds the grid and sets the
 * initial button state. requestCharges clears the grid and asks the presenter for templates, and
 * showPrepayCharge stamps each template with the charge type before showing it. On each item tap,
 * the remark text and the submit button are recomputed from the adapter's selected item.
 */
package com.syvofen.tenet.module.pay.torlelix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseNoCacheFragment2;
import com.syvofen.tenet.bean.property.PrepayChargeInfo;
import com.syvofen.tenet.bean.property.PrepayInfo;
import com.syvofen.tenet.databinding.Torlelix3FragmentPayBinding;
import com.syvofen.tenet.em.torlelix.TorleLixChargeType;
import com.syvofen.tenet.load.EmptyCallback;
import com.syvofen.tenet.load.ErrorCallback;
import com.syvofen.tenet.load.LoadingCallback;
import com.syvofen.tenet.module.pay.torlelix.activity.TorleLix3Activity;
import com.syvofen.tenet.module.pay.torlelix.adapter.TorleLix3ChargeAdapter;
import com.syvofen.tenet.view.GridLayoutDecoration;
import com.meltevel.community.common.loading.callback.Callback;

import app.loading.LoadingManager;
import app.loading.layout.ContextViewListener;
import app.loading.layout.LoadingWrapper;
import app.util2.DensityUtils;
import app.util2.StringUtils2;
import app.util2.ViewUtils;
import app.torlelix.contract.PrepayChargePresenter;
import app.torlelix.contract.PrepayChargeView;
import app.torlelix.presenter.PrepayChargePresenterImpl;

import java.util.ArrayList;

/**
 * 发起缴费
 */
public class TorleLixPayFragment extends BaseNoCacheFragment2<Torlelix3FragmentPayBinding>
        implements PrepayChargeView {
    public PrepayChargePresenter presenter;

    /**
     * True while a charge request is outstanding, so overlapping calls to requestCharges are
     * dropped. It is cleared on success, on error and when the view is destroyed.
     */
    public boolean requesting;

    /**
     * Created in initLoadService during loadData, and used by every presenter callback.
     */
    public LoadingWrapper loadService;
    public TorleLix3ChargeAdapter adapter;

    /**
     * Read from the arguments in onCreate, passed to the presenter, and copied onto each loaded
     * template.
     */
    public TorleLixChargeType chargeType;

    /**
     * Only the charge type is passed in. The house and property unit come from TorleLix3Activity at
     * request time.
     */
    public static Bundle newArguments(TorleLixChargeType type) {
        Bundle args = new Bundle();
        args.putInt("type", type.getValue());
        return args;
    }

    @Override
    public void loadData() {
        presenter = new PrepayChargePresenterImpl(this);
        initLoadService();
        initList();
        initPayButton();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // A missing type falls back to the Recharge value. Without arguments, chargeType stays
            // null.
            chargeType = TorleLixChargeType.fromValue(getArguments().getInt("type", TorleLixChargeType.Recharge.getValue()));
        }
    }

    public final void initLoadService() {
        loadService = LoadingManager.getInstance().bindWithListener(binding.chargeContainer, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                requestCharges();
            }
        });
    }

    public final void initList() {
        adapter = new TorleLix3ChargeAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on an item's container view change the selection; other child views
                // are ignored here.
                if (view.getId() == R.id.container) {
                    // The adapter parameter shadows the field, so the outer class is named to
                    // reach the fragment's own adapter.
                    TorleLixPayFragment.this.adapter.setSelectedPosition(position);
                    updateRemarkView();
                    updateSubmitButton();
                }
            }
        });

        // The span count of 3 must match the count given to the decoration, which spaces cells by
        // 10 dp converted to pixels.
        binding.chargeRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.chargeRecyclerView.addItemDecoration(new GridLayoutDecoration(DensityUtils.dp2px(10.0F), 3));
        adapter.bindToRecyclerView(binding.chargeRecyclerView);
    }

    public final void initPayButton() {
        // With nothing loaded yet, the remark starts hidden and the button starts disabled with
        // the select prompt.
        updateRemarkView();
        ViewUtils.applyClickEffect(binding.tvCommit);
        updateSubmitButton();
        binding.tvCommit.setOnClickListener(new ViewUtils.DebouncedClickListenerImpl() {
            @Override
            public void onDebouncedClick(View v) {
                // Checked again at click time because the house is null whenever the host is not
                // TorleLix3Activity.
                PrepayInfo.House house = getHouse();
                if (house == null) {
                    showToast7("没有房间信息");
                    return;
                }
                // The adapter is null before initList runs, which also means nothing is selected.
                PrepayChargeInfo.Template item = adapter != null ?
                        adapter.getSelectedItem() : null;
                if (item == null) {
                    showToast7("没有模板信息");
                    return;
                }
                ((TorleLix3Activity) getActivity()).confirmPayment(item);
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

    public void requestCharges() {
        if (requesting) {
            return;
        }
        PrepayInfo.House house = getHouse();
        // With no selected house nothing is requested and requesting stays false.
        if (house == null) {
            return;
        }
        requesting = true;
        // Old templates are cleared before asking for new ones, and the remark is then recomputed
        // from whatever the adapter now reports as selected.
        if (adapter != null) {
            adapter.setNewData(new ArrayList<>());
        }
        updateRemarkView();
        presenter.loadPrepayCharge(getPropertyUnitId(), house.getBurId(), chargeType);
    }

    @Override
    public void showLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showPrepayCharge(PrepayChargeInfo charge) {
        requesting = false;
        // A null response, a null template list or an empty one all show the empty view.
        if (charge == null || charge.getTemplateList() == null
                || charge.getTemplateList().size() <= 0) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            for (PrepayChargeInfo.Template template : charge.getTemplateList()) {
                // Each template is tagged with this fragment's charge type value, so the template
                // later passed to confirmPayment carries it.
                template.setReChargeType(chargeType.getValue());
            }
            adapter.setNewData(charge.getTemplateList());

            loadService.showSuccess();
        }
        ((TorleLix3Activity) getActivity()).resetPageScroll();
    }

    @Override
    public void showError(String errorId, final String message) {
        loadService.showCallback(ErrorCallback.class);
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

    public final PrepayInfo.House getHouse() {
        if (getActivity() instanceof TorleLix3Activity) {
            return ((TorleLix3Activity) getActivity()).getSelectedHouse();
        }
        return null;
    }

    public final String getPropertyUnitId() {
        if (getActivity() instanceof TorleLix3Activity) {
            return ((TorleLix3Activity) getActivity()).getPunitId();
        }
        return null;
    }

    public final void updateSubmitButton() {
        // The button is enabled only when the adapter reports a selected template. Otherwise it
        // shows the select prompt and stays disabled.
        if (adapter == null || adapter.getSelectedItem() == null) {
            binding.tvCommit.setText("请选择充值方式");
            binding.tvCommit.setEnabled(false);
        } else {
            binding.tvCommit.setText("付款");
            binding.tvCommit.setEnabled(true);
        }
    }

    public final void updateRemarkView() {
        if (adapter == null || adapter.getSelectedItem() == null
                || StringUtils2.isEmpty(adapter.getSelectedItem().getRemark())) {
            // INVISIBLE rather than GONE keeps the remark's space, so the layout does not shift
            // when a selection gains or loses a remark.
            binding.tvRemark.setVisibility(View.INVISIBLE);
        } else {
            binding.tvRemark.setVisibility(View.VISIBLE);
            binding.tvRemark.setText(adapter.getSelectedItem().getRemark());
        }
    }
}
