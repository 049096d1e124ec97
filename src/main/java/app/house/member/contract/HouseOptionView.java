package app.house.member.contract;

import app.host.PageHost;

public interface HouseOptionView extends PageHost {
    /**
     * Receives the server message, or a default text when it is empty.
     */
    void onDeleteSuccess(String msg);
    void onFailure(String msg);
}
