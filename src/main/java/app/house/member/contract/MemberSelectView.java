package app.house.member.contract;

import android.content.Context;

import com.syvofen.tenet.bean.house.HouseMember;

import java.util.List;

/**
 * View for picking a house member. showMembers delivers the candidate list.
 */
public interface MemberSelectView {
    void showLoading(String msg);
    void hideLoading();
    Context getContext();
    void showErrorToast(String msg);
    void showInfoToast(String msg);
    void showMembers(List<HouseMember> houseMembers);
    void showSelectError(String msg);
}
