package app.house.member.contract;

import app.host.PageHost;

public interface HouseOptionView extends PageHost {
    /**
     * Receives the punit id whose house options should be shown.
     */
    void showHouseOptions(String punitId);
    void showOptionError(String msg);
}
