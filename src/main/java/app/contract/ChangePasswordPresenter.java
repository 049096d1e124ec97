/*
 * Presenter contract for changing the signed-in user's password from old to new.
 */
package app.contract;

public interface ChangePasswordPresenter {
    void changePassword(String oldPassword, String newPassword);
}
