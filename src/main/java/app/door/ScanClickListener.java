/*
 * Restarts a door scan when clicked by calling scanDoor with a null guard; outcome 6's no-device
 * dialog uses it.
 */
package app.door;

import android.view.View;

class ScanClickListener implements View.OnClickListener {

    private final OpenDoorAs openDoorAs;

    ScanClickListener(OpenDoorAs openDoorAs) {
        this.openDoorAs = openDoorAs;
    }

    @Override
    public void onClick(View v) {
        openDoorAs.scanDoor(null, "", "");

    }
}
