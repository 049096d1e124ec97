/*
 * Fills the DialogX custom dialog's content for ArrearsDialog. DialogX inflates the given layout
 * and passes the view to onBind, which binds a ContainerViewHolder, styles it by ArrearsInfo type,
 * sets the texts and wires the close and confirm clicks to listeners that reach back through this
 * binder's dialog and info fields.
 */
package com.syvofen.tenet.module.arrears;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.syvofen.tenet.R;

import com.kongzue.dialogx.interfaces.OnBindView;

public class ArrearsContentBinder extends OnBindView<CustomDialog> {

    public final ArrearsDialog dialog;
    public final ArrearsDialog.ArrearsInfo info;

    public ArrearsContentBinder(
            ArrearsDialog dialog,
            int contentView,
            ArrearsDialog.ArrearsInfo info) {
        // The layout id is handed to OnBindView, which inflates it and passes the resulting view
        // to onBind.
        super(contentView);
        this.dialog = dialog;
        this.info = info;
    }

    @Override
    public void onBind(CustomDialog dialog, View view) {
        // A null type, or any future value, matches neither branch below, so header, logo and
        // confirm background keep the layout's defaults.
        ArrearsDialog.ContainerViewHolder holder = new ArrearsDialog.ContainerViewHolder(view);

        //设置关闭按钮
        holder.ivClose.setOnClickListener(new CloseClickListener(this));

        //设置背景
        if (info.getType() == ArrearsDialog.ArrearsType.Normal) {
            holder.ivHeader.setImageResource(R.mipmap.bg_arrears_normal_header);
            holder.ivLogo.setImageResource(R.mipmap.ic_arrears_normal_logo);
            holder.tvConfirm.setBackgroundResource(R.drawable.btn_arrears_normal_confirm);
        } else if (info.getType() == ArrearsDialog.ArrearsType.Force) {
            holder.ivHeader.setImageResource(R.mipmap.bg_arrears_force_header);
            holder.ivLogo.setImageResource(R.mipmap.ic_arrears_force_logo);
            holder.tvConfirm.setBackgroundResource(R.drawable.btn_arrears_force_confirm);
        }
        //设置标题
        holder.tvTitle.setText(info.getTitle());
        //设置文本
        holder.tvInfo.setText(info.getInfo());
        //设置确定按钮
        holder.tvConfirm.setText(info.getConfirmText());
        // Confirm only runs the info callback and leaves the dialog open; the close button is what
        // dismisses it.
        holder.tvConfirm.setOnClickListener(new ConfirmClickListener(this));
    }


}
