/*
 * Calls the re-grant screen makes on its presenter: door channels and visitor config can be loaded
 * to fill the form, and commitVisitor then sends the record with its house, community, begin and
 * end strings, use count, face flag and chosen door authorizations.
 */
package app.visitor.contract;

import com.syvofen.tenet.bean.doorchannel.DoorChannelAuth;
import com.syvofen.tenet.bean.visitor.VisitorRecord;

import java.util.List;

/**
 * Presenter side of granting an existing visitor record again, with its face image.
 */
public interface VisitorFaceContract {

    void commitVisitor(VisitorRecord record, String houseId, String communityId,
                       String begin, String end, int count, boolean isFace,
                       List<DoorChannelAuth> auths);

    void fetchDoorChannels(String communityId, String houseId);

    void fetchVisitorConfig();

    void onDestroy();
}
