/*
 * Declares what a page host must supply: its context and lifecycle owner, plus message, toast and
 * dismiss calls.
 */
package app.host;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public interface PageHost {

    Context getContextInstance();

    LifecycleOwner getLifecycleOwner();

    void showMessage(String text);

    void showToast(String message);

    void dismissAll();

}
