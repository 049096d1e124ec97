/*
 * Calls the add-record screen makes on its presenter: commitRecord takes the plate, name, mobile,
 * people count as text, house, company, visitor type, time range, use count, face flag, door
 * authorizations and a face image File.
 */
package app.visitor.contract;

import com.syvofen.tenet.bean.doorchannel.DoorChannelAuth;

import java.io.File;
import java.util.List;

/**
 * Presenter side of adding a visitor record.
 */
public interface VisitorRecordContract {

    void fetchDoorChannels(String communityId, String houseId);

    void commitRecord(String vplatenum, String vname, String mobile, String peoplecnt,
                      String houseId, String compId, int vtId, String begin, String end,
                      int count, boolean isFace, List<DoorChannelAuth> auths, File file);

    void fetchVisitorConfig();

    void onDestroy();
}
