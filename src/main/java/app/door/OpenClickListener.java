package app.door;

import android.view.View;

class OpenClickListener implements View.OnClickListener {

    private final OpenDoorAs openDoorAs;

    OpenClickListener(OpenDoorAs openDoorAs) {
        this.openDoorAs = openDoorAs;
    }

    @Override
    public void onClick(View v) {
        // Retries with the last chosen guard; openDoor ignores both strings.
        openDoorAs.openDoor(openDoorAs.guard, "", "");

    }
}
