/*
 * Base form element. It holds a widget type that only the constructor sets and a view that
 * subclasses or callers can attach later with setView.
 */
package app.ui.form.widget;

import android.view.View;

import com.meltevel.community.common.weiget.form.FormWidgetType;

public class FormWidget {
    public FormWidgetType type;
    public View view;

    public FormWidget(FormWidgetType type) {
        this.type = type;
    }

    public FormWidgetType getType() {
        return type;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
