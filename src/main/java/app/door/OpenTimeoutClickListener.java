/*
 * Retries the open after a timeout: OpenDoorTimer attaches it to the timeout dialog, and onClick
 * and handleTimeoutClick both call openDoor with the instance's current guard and empty strings.
 */
package app.door;

import android.view.View;

import org.aspectj.lang.JoinPoint;

class OpenTimeoutClickListener implements View.OnClickListener {

    private final OpenDoorAs openDoorAs;

    OpenTimeoutClickListener(OpenDoorAs openDoorAs) {
        this.openDoorAs = openDoorAs;
    }

    @Override
    public void onClick(View v) {
        openDoorAs.openDoor(openDoorAs.guard, "", "");

    }

    /**
     * The click body as the click aspect runs it (see ItemClickClosure).
     */
    static void handleTimeoutClick(OpenTimeoutClickListener listener, View v, JoinPoint joinPoint) {
        listener.openDoorAs.openDoor(listener.openDoorAs.guard, "", "");
    }
}
