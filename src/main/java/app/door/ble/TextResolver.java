/*
 * Wraps a Context so a string resource can be loaded into the public text field; loadText returns
 * this so calls can be chained.
 */
package app.door.ble;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class TextResolver {

    public Context context;
    public String text;

    public TextResolver(Context context) {
        this.context = context;
    }

    /**
     * Adds nothing to the base Handler's handling of messages.
     */
    public Handler handler = new Handler() {
        // 信息接收
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public TextResolver loadText(int resId) {
        this.text = (String) context.getText(resId);
        return this;
    }
}
