package app.house.serviceteam.view;

import com.syvofen.tenet.bean.HouseKeeper;
import com.syvofen.tenet.bean.house.HouseServiceTeam;

import app.host.PageHost;

import java.util.List;

/**
 * Teams and keepers are shown separately, and showEmpty/hideEmpty toggle the empty state.
 * showDialog takes a staff member's job number and name.
 */
public interface HouseServiceTeamView extends PageHost {

    void showLoading();

    void showError(String msg);

    void showTeams(List<HouseServiceTeam> ls);

    void hideLoading();

    void hideEmpty();

    void showEmpty();

    void showKeepers(List<HouseKeeper> ls);

    void showDialog(String jobNo, String staffName);
}
