package app.house.member.contract;

import app.base.Destroyable;

public interface MemberRoleView extends Destroyable {
    /**
     * auths arrives as one string, with hasAuth and role alongside it.
     */
    void showRoles(boolean hasAuth,String auths,int role);
}
