/*
 * Form widget of the Custom type. The one-argument constructor also attaches the given view when
 * the widget is created.
 */
package app.ui.form.widget;

import android.view.View;

import com.meltevel.community.common.weiget.form.FormWidgetType;

public class CustomFormWidget extends FormWidget {
    public CustomFormWidget() {
        super(FormWidgetType.Custom);
    }

    public CustomFormWidget(View v) {
        super(FormWidgetType.Custom);
        setView(v);
    }
}
