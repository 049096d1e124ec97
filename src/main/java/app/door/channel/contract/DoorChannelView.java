/*
 * Screen contract that receives loaded door channels or an error text, on top of the message,
 * dismissal and context helpers from PageHost.
 */
package app.door.channel.contract;

import com.syvofen.tenet.bean.doorchannel.DoorChannel;
import app.host.PageHost;

import java.util.List;

public interface DoorChannelView extends PageHost {

    void showError(String errMessage);

    void showDoorChannels(List<DoorChannel> doorChannels);

}
