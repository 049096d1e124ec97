/*
 * A presenter with a single reload action and teardown from Destroyable.
 */
package app.main.contract;

import app.base.Destroyable;

public interface ReloadPresenter extends Destroyable {
    void reload();
}
