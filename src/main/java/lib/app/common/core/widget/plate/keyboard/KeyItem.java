/*
 * Pairs a key's label with its KeyType; both fields are final and set only in the constructor.
 */
package lib.app.common.core.widget.plate.keyboard;

import com.meltevel.community.common.weiget.vehicle.engine.KeyType;

/**
 * One key of a plate keyboard row: its text and kind.
 */
public class KeyItem {
    public final String text;
    public final KeyType keyType;

    public KeyItem(String text, KeyType keyType) {
        this.text = text;
        this.keyType = keyType;
    }
}
