/*
 * Wraps the KeyboardInputController that KeyboardController.attach builds around its keyboard and
 * input view, and forwards each setting to it.
 */
package lib.app.common.core.widget.plate;

import com.parkingwang.keyboard.KeyboardInputController;

/**
 * The settings and listeners of a KeyboardController's input: each call hands on to the keyboard
 * input controller and returns this for chaining.
 */
public class InputController {
    /**
     * Shared with KeyboardController; every setter here changes this controller's state directly.
     */
    public final KeyboardInputController controller;

    public InputController(KeyboardInputController controller) {
        this.controller = controller;
    }

    public InputController setSwitchVerify(boolean verify) {
        controller.setSwitchVerify(verify);
        return this;
    }

    public InputController setDebugEnabled(boolean debugEnabled) {
        controller.setDebugEnabled(debugEnabled);
        return this;
    }

    /**
     * The button shows the current plate type and switches it when clicked.
     */
    public InputController useTypeButton(PlateTypeSwitch.Listener typeButton) {
        // Bound as the library's lock type proxy; its onNumberTypeChanged calls reach
        // onTypeChanged through the default method in PlateTypeSwitch.Listener.
        controller.bindLockTypeProxy(typeButton);
        return this;
    }

    public InputController addOnInputChangedListener(KeyboardListener listener) {
        controller.addOnInputChangedListener(listener);
        return this;
    }
}
