package app.door;

import android.view.View;

class OpenTimeoutClickListener implements View.OnClickListener {

    private final OpenDoorAs openDoorAs;

    OpenTimeoutClickListener(OpenDoorAs openDoorAs) {
        this.openDoorAs = openDoorAs;
    }

    @Override
    public void onClick(View v) {
        // Retry from the timeout dialog, reusing the guard chosen earlier.
        openDoorAs.openDoor(openDoorAs.guard, "", "");

    }
}
