/*
 * Marks required labels on a form with a red asterisk. loadRequiredFields asks
 * RequiredFieldsPresenterImpl for the field names. The presenter calls showMessage to show this
 * panel's progress dots, then showPhotos or showUrl, which stop them. Labels are looked up in
 * rootView by tag, while contentView is inflated separately for the caller to attach. destroy
 * detaches the presenter so late replies are ignored.
 */
package member.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.LifecycleOwner;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.progress.DotProgressBar;

import app.member.apply.MemberMessageView;
import app.member.apply.PhotoView2;
import member.presenter.RequiredFieldsPresenterImpl;
import app.dialog.ToastUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class RequiredFieldsPanel implements PhotoView2 {
    public AppCompatActivity activity;
    /**
     * The form layout whose labels carry field names as tags; it must be non-null for marking to
     * happen.
     */
    public View rootView;

    public DotProgressBar progressBar;
    public View contentView;
    public MemberMessageView presenter;

    public RequiredFieldsPanel(AppCompatActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        initViews();
    }

    public final void initViews() {
        // Inflated with no parent, so it is not attached here; callers place it using
        // getContentView.
        contentView = LayoutInflater.from(activity).inflate(
                R.layout.view_member_info_required, null);

        progressBar = contentView.findViewById(R.id.progress);
        // Must run after the views exist, since the presenter's callbacks use progressBar and
        // contentView.
        initPresenter();
    }

    public final void initPresenter() {
        presenter = new RequiredFieldsPresenterImpl(this);
    }

    @Override
    public void showUrl(String url) {
        progressBar.stopProgress();
        showToast(url);
    }

    @Override
    public void showMessage(String message) {
        // The message text is not displayed; the call only reveals the panel and starts the
        // animation.
        contentView.setVisibility(View.VISIBLE);
        progressBar.startProgress();
    }

    @Override
    public Context getContextInstance() {
        return activity;
    }

    public void loadRequiredFields(String formSource) {
        presenter.showMessage(formSource);
    }

    @Override
    public void showPhotos(String[] views) {
        if (rootView == null) {
            // A missing rootView is reported through showUrl, which also stops the progress.
            showUrl("错误");
            return;
        }
        progressBar.stopProgress();

        // A set keeps duplicate names from marking the same label twice in one call.
        Set<String> requiredSet = new HashSet<>();
        if (views != null && views.length > 0) {
            requiredSet.addAll(Arrays.asList(views));
        }

        //包含pcategory时以下字段同为必填
        if (requiredSet.contains("pcategory")) {
            requiredSet.add("houseSepState");
            requiredSet.add("comeTime");
            requiredSet.add("visaValidPeriod");
            requiredSet.add("engName");
            requiredSet.add("engLastName");
        }
        for (String tag : requiredSet) {
            // Names with no matching tagged view are skipped; a matching view is expected to be a
            // TextView.
            TextView textView = rootView.findViewWithTag(tag);
            if (textView == null) {
                continue;
            }
            // Rebuilds the label from its plain text plus a red "*" as HTML, so a label "Name"
            // becomes "Name*". Earlier styling is dropped, and each further call appends another
            // asterisk.
            String text = String.format("%s<font color=\"#FF0000\">%s", textView.getText()
                    .toString(), "*");
            textView.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT));
        }
    }

    public View getContentView() {
        return contentView;
    }

    public void destroy() {
        // Clears the presenter's view reference so pending callbacks return without touching this
        // panel.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return activity;
    }

    /**
     * Stops the progress animation started by showMessage.
     */
    @Override
    public void dismissAll() {
        progressBar.stopProgress();
    }
}
