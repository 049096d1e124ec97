/*
 * Lets the user edit one text value and returns it to the caller. title, content and required come
 * from extras. initView builds the title bar, and initEvent then fills in the title and the
 * starting text. The save button and the back icon both go through onSaveClicked, so leaving by
 * the back icon also returns the text.
 */
package com.syvofen.tenet.module.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;

import app.widget.TitleBar2;
import app.util.TimeTextUtil;
import app.util2.StringUtils2;

@Route(path = "/Common/Edit")
public class EditActivity extends BaseActivity {

    @Autowired(name = "title")
    public String title;
    @Autowired(name = "content")
    public String content;
    @Autowired(name = "required")
    public boolean required;

    public TitleBar2 titleBar;

    @BindView(R.id.content)
    public EditText mContentEdit;

    @Override
    public void initEvent() {
        // A blank or missing title falls back to the edit string resource.
        if (TimeTextUtil.isBlankText(title)) {
            title = getString(R.string.edit);
        }
        // titleBar is created in initView, so this line depends on initView having run first.
        titleBar.setTitle(title);
        if (!TimeTextUtil.isBlankText(content)) {
            mContentEdit.setText(content);
            // Places the cursor at the end: for content "abc" the selection index is 3.
            mContentEdit.setSelection(content.length());
        }
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_edit);

    }


    @Override
    public void initView() {

        titleBar = new TitleBar2(this);
        titleBar
                .setLeftIcon(R.mipmap.back)
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSaveClicked();
                    }
                })
                .build();
    }

    @OnClick({R.id.save})
    public void onSaveClicked() {
        String newText = mContentEdit.getText().toString();
        // When required is set, empty text blocks saving: a toast is shown and the screen stays
        // open.
        if (required && StringUtils2.isEmpty(newText)) {
            showToast4("不能为空");
            return;
        }
        Intent intent = new Intent();
        // The text is returned even if unchanged; when required is false, an empty string can be
        // returned.
        intent.putExtra("result", newText);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
