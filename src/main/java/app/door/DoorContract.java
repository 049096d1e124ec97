/*
 * Groups the DoorCallback interface, whose onSuccess and onFailure take an untyped response or
 * reason, with door methods for setting a callback, listing guards, selecting a guard, and
 * reporting errors or open results.
 */
package app.door;

import com.meltevel.door.bean.GuardMac;
import com.meltevel.door.bean.OpenDoorResult;

import java.util.List;

public class DoorContract {


    public interface DoorCallback {
        void onSuccess(final Object response);

        void onFailure(final Object reason);
    }

            public void setCallback(DoorCallback callback)
    {

    }

    public List<GuardMac> getGuardMacs()
    {
        throw null;
    }

    public void onGuardSelected(GuardMac mGuardMac)
    {

    }

    public void showError(String st)
    {

    }

    public void onOpenDoorResult(OpenDoorResult result)
    {

    }
}
