package app.house.member.contract;

import app.base.Destroyable;

public interface MemberRoleView extends Destroyable {
    /**
     * Loads one page of the punit's open-door records; needShowLoading picks whether an indicator
     * is shown.
     */
    void loadOpenDoorRecords(boolean needShowLoading,String punitId,int page);
}
