/*
 * A row of keyboard KeyItems stored as a plain ArrayList; the constructors just mirror ArrayList's
 * empty, capacity and copy constructors.
 */
package com.meltevel.community.common.weiget.vehicle.engine;

import androidx.annotation.NonNull;

import lib.app.common.core.widget.plate.keyboard.KeyItem;

import java.util.ArrayList;
import java.util.Collection;

public final class RowEntry extends ArrayList<KeyItem> {
    public RowEntry(int initialCapacity) {
        super(initialCapacity);
    }

    public RowEntry() {
    }

    public RowEntry(@NonNull Collection<? extends KeyItem> c) {
        super(c);
    }
}
