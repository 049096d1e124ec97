package app.house.member.contract;

import app.base.Destroyable;

public interface PunitSelectView extends Destroyable {

    /**
     * Deletes one member (peopleId) from the house burId of the punit.
     */
    void deleteMember(String peopleId,String punitId,String burId);
}
