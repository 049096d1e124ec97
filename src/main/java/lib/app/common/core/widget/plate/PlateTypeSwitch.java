/*
 * Defines the listener that a plate type control implements so the keyboard library can drive it;
 * the library's type change notice is routed to onTypeChanged.
 */
package lib.app.common.core.widget.plate;

import android.view.View;

import com.parkingwang.keyboard.KeyboardInputController;

/**
 * The control that shows and switches the plate type (normal or new-energy).
 */
public class PlateTypeSwitch {

    public interface Listener extends KeyboardInputController.LockNewEnergyProxy {
        /**
         * isNew is true for a new-energy plate.
         */
        void onTypeChanged(boolean isNew);

        /**
         * Redeclared from the proxy; a View subclass that implements Listener satisfies it with
         * View's own setOnClickListener.
         */
        @Override
        void setOnClickListener(View.OnClickListener listener);

        @Override
        default void onNumberTypeChanged(boolean isNewEnergyType) {
            onTypeChanged(isNewEnergyType);
        }
    }
}
