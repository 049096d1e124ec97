package app.house.member.contract;

import app.base.Destroyable;

public interface PunitSelectView extends Destroyable {

    /**
     * Delivers a punit id and name together with a message string.
     */
    void showPunits(String punitId,String punitName,String msg);
}
