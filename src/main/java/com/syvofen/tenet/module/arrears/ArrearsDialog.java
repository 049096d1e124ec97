/*
 * Shows a centered arrears notice dialog over an activity. showDialog builds an
 * ArrearsContentBinder from an ArrearsInfo and stores the resulting CustomDialog. The close and
 * confirm listeners then reach this dialog and activity through the static accessors. ArrearsInfo
 * carries the type, texts and callbacks, and ContainerViewHolder binds the content views.
 */
package com.syvofen.tenet.module.arrears;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.syvofen.tenet.R;

import app.refresh.Refreshable;

public class ArrearsDialog {

    /**
     * Normal and Force pick different header, logo and confirm styling; Force also finishes the
     * activity when the dialog is closed.
     */
    public enum ArrearsType {
        Normal,
        Force,
    }

    /**
     * Mutable holder filled through setters before showDialog; the content binder and click
     * listeners read it through the getters and fields.
     */
    public static class ArrearsInfo {
        public ArrearsType type;
        public String title;
        public String info;
        public String confirmText;
        /**
         * Run by the confirm button; it must be set before confirm is clicked.
         */
        public Refreshable callback;
        public Refreshable cancelCallback;//取消回调

        public Refreshable getCallback() {
            return callback;
        }

        public ArrearsType getType() {
            return type;
        }

        public String getInfo() {
            return info;
        }

        public String getConfirmText() {
            return confirmText;
        }

        public String getTitle() {
            return title;
        }


        public void setCallback(Refreshable callback) {
            this.callback = callback;
        }

        public void setType(ArrearsType type) {
            this.type = type;
        }

        public void setCancelCallback(Refreshable cancelCallback) {
            this.cancelCallback = cancelCallback;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setConfirmText(String confirmText) {
            this.confirmText = confirmText;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Built inside ArrearsContentBinder.onBind, where ButterKnife fills the six views from the
     * inflated dialog content.
     */
    public static class ContainerViewHolder {
        @BindView(R.id.ivHeader)
        public ImageView ivHeader;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.ivLogo)
        public ImageView ivLogo;
        @BindView(R.id.tvInfo)
        public TextView tvInfo;
        @BindView(R.id.tvConfirm)
        public TextView tvConfirm;
        @BindView(R.id.ivClose)
        public ImageView ivClose;

        public ContainerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public AppCompatActivity activity;
    /**
     * Null until showDialog runs; replaced by each later showDialog call.
     */
    public CustomDialog dialog;
    public boolean cancelable = true;

    public ArrearsDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Static accessors let CloseClickListener reach the dialog and activity through the binder's
     * reference to this object.
     */
    public static CustomDialog getDialog(ArrearsDialog arrearsDialog) {
        return arrearsDialog.dialog;
    }

    public static AppCompatActivity getActivity(ArrearsDialog arrearsDialog) {
        return arrearsDialog.activity;
    }

    /**
     * Does nothing unless a dialog was shown and dialog.isShow() returns true.
     */
    public void dismissDialog(boolean isCancelable) {
        if (dialog != null && dialog.isShow()) {
            // cancelable is updated only when a showing dialog is actually dismissed.
            this.cancelable = isCancelable;
            dialog.dismiss();
        }
    }


    public CustomDialog showDialog(ArrearsInfo info) {
        // The field is assigned after CustomDialog.show returns, so the close listener's getDialog
        // depends on this assignment having happened before the click.
        return dialog = CustomDialog.show(new ArrearsContentBinder(this,
                R.layout.arrears_dialog, info))
                .setAlign(CustomDialog.ALIGN.CENTER)
                // 蒙层背景色
                .setMaskColor(Color.parseColor("#8D000000"));
    }
}
