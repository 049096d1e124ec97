/* Stand-in for the parkingwang vehicle keyboard (com.parkingwang.keyboard.OnInputChangedListener):
 * told each time the plate number changes and when it is complete. */
package com.parkingwang.keyboard;

public interface OnInputChangedListener {
    void onChanged(String number, boolean isCompleted);

    void onCompleted(String number, boolean isAutoCompleted);
}
