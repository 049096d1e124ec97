/*
 * Screen side of face upload: approval, rejection, or an error with a code and a message.
 */
package h.s.a.l.feedback.view;

import app.host.PageHost;

public interface FaceUploadView extends PageHost {
    void showFaceApproved();


    void showFaceRejected();

    void showFaceError(String code, String error);
}
