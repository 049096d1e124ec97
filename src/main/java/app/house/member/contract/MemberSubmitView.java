/*
 * Receives loading state and the outcome of a member submit from MemberSubmitPresenter.
 */
package app.house.member.contract;

import android.content.Context;

public interface MemberSubmitView {
    void showLoading(String msg);
    void hideLoading();
    Context getContext();
    void onSubmitSuccess(String result);
    void showFailure(String result);
}
