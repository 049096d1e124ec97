package lib.app.common.core.widget.plate;

import com.parkingwang.keyboard.OnInputChangedListener;

/**
 * Told each time the plate number changes and when it is complete.
 */
public interface KeyboardListener extends OnInputChangedListener {
}
