package app.house.serviceteam.view;

import com.syvofen.tenet.bean.HouseKeeper;
import com.syvofen.tenet.bean.house.HouseServiceTeam;

import app.host.PageHost;

import java.util.List;

/**
 * Teams and keepers are shown separately, each with its own loading view.
 * showDialog takes a staff member's job number and name.
 */
public interface HouseServiceTeamView extends PageHost {

    void showTeamLoading();

    void showError(String msg);

    void showTeams(List<HouseServiceTeam> ls);

    void showKeeperLoading();

    void hideTeamLoading();

    void hideKeeperLoading();

    void showKeepers(List<HouseKeeper> ls);

    void showDialog(String jobNo, String staffName);
}
