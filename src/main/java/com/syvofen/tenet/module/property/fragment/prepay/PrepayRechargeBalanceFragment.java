/*
 * Displays one prepaid balance card: the formatted amount and fee name of a RechargeBalance passed
 * in through the fragment arguments. onCreate reads the arguments, and onCreateView inflates the
 * layout and binds the views through ButterKnife. initData then fills the views through
 * updateViews, which needs the bound views to exist. onDestroyView releases the bindings.
 */
package com.syvofen.tenet.module.property.fragment.prepay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseFragment;
import com.syvofen.tenet.bean.property.RechargeBalance;

import app.util.MiscUtil;

public class PrepayRechargeBalanceFragment extends BaseFragment {

    @BindView(R.id.cardView)
    public View mCardView;

    @BindView(R.id.tvMoney)
    public TextView tvMoney;
    @BindView(R.id.tvLabel)
    public TextView tvLabel;

    public View rootView;
    public Unbinder unbinder;

    public int position;
    public RechargeBalance balance;

    /**
     * Returns the bound card view, which is null before binding and after onDestroyView unbinds.
     */
    public View getCardView() {
        return mCardView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before onCreate, otherwise getArguments() is null and this line
        // throws. A missing "position" reads as 0 and a missing "balance" reads as null.
        position = getArguments().getInt("position");
        balance = (RechargeBalance) getArguments().getSerializable("balance");
    }

    public final void updateViews() {
        // A null balance blanks both labels instead of formatting missing data.
        if (balance == null) {
            tvMoney.setText("");
            tvLabel.setText("");
            return;
        }

        tvMoney.setText(MiscUtil.formatMoney(balance.getBalance(), true));
        tvLabel.setText(balance.getFeeName());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.prepay_banner_record, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void initData() {
        updateViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields. A second unbind throws, so this must run once per onCreateView.
        unbinder.unbind();
    }
}
