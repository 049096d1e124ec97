/*
 * Displays one room card holding the room description of a PrepayInfo.House passed through the
 * fragment arguments. onCreate reads the arguments, onCreateView inflates the layout and binds it
 * through ButterKnife, and initData fills the text through updateViews. onDestroyView releases the
 * bindings.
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
import com.syvofen.tenet.bean.property.PrepayInfo;

public class PrepayRoomCardFragment extends BaseFragment {

    @BindView(R.id.cardView)
    public View mCardView;

    @BindView(R.id.tvRoomName)
    public TextView tvRoomName;

    public View rootView;
    public Unbinder unbinder;

    public int position;
    public PrepayInfo.House house;

    public View getCardView() {
        return mCardView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null. A missing "position" yields 0, and a missing "house"
        // yields null, which updateViews handles.
        position = getArguments().getInt("position");
        house = (PrepayInfo.House) getArguments().getSerializable("house");
    }

    public final void updateViews() {
        // Without a house, the room name is blanked rather than left with the layout's text.
        if (house == null) {
            tvRoomName.setText("");
            return;
        }

        tvRoomName.setText(house.getHinfo());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.prepay_fragment_room_card, container, false);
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
        // Unbinding nulls the view fields, so updateViews must not run after this until the view
        // is recreated.
        unbinder.unbind();
    }
}
