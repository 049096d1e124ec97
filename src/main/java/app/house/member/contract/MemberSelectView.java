package app.house.member.contract;

import android.content.Context;

import com.syvofen.tenet.bean.house.HouseMember;

import java.util.List;

/**
 * View for ordering house members. showMembers delivers the current list.
 */
public interface MemberSelectView {
    void showLoading(String msg);
    void dismissLoading();
    Context getContext();
    void showError(String msg);
    void showMembers(List<HouseMember> houseMembers);
    void showSortSuccess(String msg);
    void showSortError(String msg);
}
