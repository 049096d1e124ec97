/*
 * Binds the pay tip layout when the CustomDialog inflates it, wiring the close button, the
 * pull-to-refresh setup and the fee list. Activity and feeList are read from the owning
 * PayTipDialog, so the adapter is given that dialog's merged list. Both the close listener and the
 * row click listener receive this converter, which is how they reach the dialog to dismiss it.
 */
package app.jaldalor.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.syvofen.tenet.bean.property.PunitFee;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.PayTipLayoutMainBinding;
import com.syvofen.tenet.module.pay.paytip.adapter.PayTipAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;
import com.meltevel.web.R;

import com.kongzue.dialogx.interfaces.OnBindView;

public class PayTipConverter extends OnBindView<CustomDialog> {
    public final PayTipDialog payTipDialog;

    public PayTipConverter(PayTipDialog payTipDialog, int layoutId) {
        // layoutId is the layout the dialog inflates; it reaches onBind as rootView.
        super(layoutId);
        this.payTipDialog = payTipDialog;
    }

    @Override
    public void onBind(CustomDialog dialog, View rootView) {
        PayTipLayoutMainBinding binding = PayTipLayoutMainBinding.bind(rootView);
        binding.ivClose.setOnClickListener(new CloseClickListener(this));
        RefreshConfig.initOfScroll(payTipDialog.activity, binding.srlTip);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(payTipDialog.activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyTip.setLayoutManager(linearLayoutManager);
        binding.recyTip.addItemDecoration(new RecycleViewDivider(payTipDialog.activity, 0, R.drawable.divider));
        // With no item animator, rows change without animation.
        binding.recyTip.setItemAnimator(null);
        BaseQuickAdapter<PunitFee, BaseViewHolder> adapter = new PayTipAdapter(payTipDialog.feeList);
        adapter.bindToRecyclerView(binding.recyTip);
        adapter.setOnItemChildClickListener(new ItemChildClickListener(this));
    }
}
