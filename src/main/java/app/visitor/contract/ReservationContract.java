/*
 * Calls a reservation approval screen makes on its presenter: load the door channels for a house,
 * load the visitor config, submit the approval with the chosen DoorChannelAuth list, and release
 * work in onDestroy.
 */
package app.visitor.contract;

import com.syvofen.tenet.bean.doorchannel.DoorChannelAuth;

import java.util.List;

/**
 * Presenter side of approving a visitor reservation.
 */
public interface ReservationContract {

    void fetchDoorChannels(String communityId, String houseId);

    void commitReservation(String rsvpId, int vtId, String houseId, String buildId, long begin,
                           String mobiles, Integer count, boolean isFace, List<DoorChannelAuth> auths);

    void fetchVisitorConfig();

    void onDestroy();
}
