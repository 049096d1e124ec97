/*
 * The calls take no arguments and return nothing, so results reach the page by other means;
 * onDestroy ends the presenter's work.
 */
package app.visitor.contract;

/**
 * Presenter side of editing a visitor's info: loads the visitor types and the user's houses.
 */
public interface VisitorEditPresenter {

    void loadVisitorTypes();

    void loadHouses();

    void onDestroy();
}
