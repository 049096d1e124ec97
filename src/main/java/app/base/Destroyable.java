/*
 * Declares a single callback, onDestroy, that implementing types provide for teardown.
 */
package app.base;

public interface Destroyable {

    void onDestroy();

}
