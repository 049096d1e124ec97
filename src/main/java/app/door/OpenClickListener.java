/*
 * Retries the open on the current door when its dialog button is clicked: onClick and the static
 * handleOpenClick both call openDoor with the instance's guard field and empty strings.
 */
package app.door;

import android.view.View;

import org.aspectj.lang.JoinPoint;

class OpenClickListener implements View.OnClickListener {

    private final OpenDoorAs openDoorAs;

    OpenClickListener(OpenDoorAs openDoorAs) {
        this.openDoorAs = openDoorAs;
    }

    @Override
    public void onClick(View v) {
        openDoorAs.openDoor(openDoorAs.guard, "", "");

    }

    /**
     * The click body as the click aspect runs it (see ExitClickClosure).
     */
    static void handleOpenClick(OpenClickListener listener, View v, JoinPoint joinPoint) {
        listener.openDoorAs.openDoor(listener.openDoorAs.guard, "", "");
    }
}
