/*
 * Presenter contract to load and update the user's profile, destroyable along with its screen.
 */
package h.s.a.l.feedback.view;

import app.base.Destroyable;

import java.io.File;

public interface ProfileEditor extends Destroyable {
    void loadProfile();

    void updateProfile(String realName, String nickName, String gender, File portrait);
}
