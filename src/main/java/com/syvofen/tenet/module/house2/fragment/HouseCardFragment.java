/*
 * Shows one house as a card with its unit and room names, plus actions to delete it, open its door
 * records, and show dialogs with its call codes or password. newInstance packs the position and
 * house into arguments, and onCreate reads them back. onCreateView inflates the layout and binds
 * views through ButterKnife, and initData fills them through refreshViews. Clicks reach
 * onViewClicked, which either hands the house to House2MainActivity, routes to the record list, or
 * opens a CodeDialog or PasswordDialog. A result with request code 100 updates the house code here
 * and reports it to the activity.
 */
package com.syvofen.tenet.module.house2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseFragment;
import com.syvofen.tenet.bean.house.HouseBean;
import com.syvofen.tenet.module.house2.activity.House2MainActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public class HouseCardFragment extends BaseFragment {

    @BindView(R.id.cardView)
    public View mCardView;
    @BindView(R.id.unitName)
    public TextView mUnitNameText;
    @BindView(R.id.delete)
    public ImageView mDelete;
    @BindView(R.id.roomName)
    public TextView mRoomNameText;
    /**
     * Index given to newInstance; it is passed back with the new code to updateHouseCode.
     */
    public int position;
    /**
     * May be null; each action below checks it before use, directly or through the show methods.
     */
    public HouseBean house;
    public Unbinder unbinder;
    public View rootView;

    /**
     * Static accessor through which the dialogs and listeners in this package read the house.
     */
    public static HouseBean getHouse(HouseCardFragment fragment) {
        return fragment.house;
    }

    public View getCardView() {
        return mCardView;
    }

    /**
     * Arguments are the only way position and house reach the fragment; onCreate reads them with
     * the same keys, so HouseBean must be Serializable.
     */
    public static HouseCardFragment newInstance(int position, HouseBean house) {
        HouseCardFragment fragment = new HouseCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("house", house);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null house blanks both names and hides the delete icon while keeping its space in the
     * layout.
     */
    public final void refreshViews() {
        if (house == null) {
            mUnitNameText.setText("");
            mRoomNameText.setText("");
            mDelete.setVisibility(View.INVISIBLE);
            return;
        }
        mUnitNameText.setText(house.getPunitName());
        mRoomNameText.setText(house.getHinfo());
    }

    public final void showCallInfoDialog() {
        if (house == null) {
            return;
        }
        // Centered dialog over a translucent black mask; setCancelable(false) keeps back press and
        // outside touch from closing it, leaving the close view handled by CodeCloseListener.
        CustomDialog.show(new CodeDialog(this, R.layout.dialog_house_call_info))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(Color.parseColor("#8D000000"))
                .setCancelable(false);
    }

    public final void showPasswordDialog() {
        if (house == null) {
            return;
        }
        // Same presentation as the call-info dialog; this dialog also closes when its set-password
        // view is clicked.
        CustomDialog.show(new PasswordDialog(this, R.layout.dialog_house_password))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(Color.parseColor("#8D000000"))
                .setCancelable(false);
    }


    @Override
    public void initData() {

        refreshViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // 100 is the request code SetPasswordListener uses when it opens /House/CodeEdit; the
            // returned "code" extra becomes the house code.
            if (requestCode == 100) {
                String code = data.getStringExtra("code");
                if (house == null) {
                    return;
                }
                house.setHouseCode(code);
                // Reports the new code, with this card's position, to the activity when it is a
                // House2MainActivity.
                if (getActivity() instanceof House2MainActivity) {
                    ((House2MainActivity) getActivity()).updateHouseCode(position, code);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
        house = (HouseBean) getArguments().getSerializable("house");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_house_card, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; a second unbind throws, so it must pair
        // with the single bind in onCreateView.
        unbinder.unbind();
    }


    /**
     * ButterKnife routes all four ids here through debouncing listeners, and each case picks its
     * action by view id.
     */
    @OnClick({R.id.delete, R.id.callRecord, R.id.password, R.id.applyForRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                if (house == null) {
                    return;
                }
                if (getActivity() instanceof House2MainActivity) {
                    ((House2MainActivity) getActivity()).confirmDeleteHouse(house);
                }
                break;
            case R.id.password:
                showPasswordDialog();
                break;
            case R.id.applyForRecord:
                if (house == null) {
                    return;
                }
                // punitId is sent as a string, made by concatenating the id with an empty string.
                ARouter.getInstance().build("/House2/OpenDoorRecordList").withString("punitId", "" + this.house.getPunitId()).navigation(getActivity());
                break;

            case R.id.callRecord:
                showCallInfoDialog();
                break;
        }
    }

}
