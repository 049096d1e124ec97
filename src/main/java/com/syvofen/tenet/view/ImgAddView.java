/*
 * Image view subclass whose only constructor passes a null context to AppCompatImageView.
 */
package com.syvofen.tenet.view;

import androidx.appcompat.widget.AppCompatImageView;

public class ImgAddView extends AppCompatImageView {

    protected ImgAddView() {
        super(null);
    }

}
