/*
 * Submits one feedback entry with text, location fields, an optional voice file and images.
 */
package h.s.a.l.feedback.view;

import java.io.File;
import java.util.List;

public interface FeedbackSubmitter {
    void submit(int busiType, String feedText, String locationAddress,
                String locationLon, String locationLat, String locationNo,
                File voiceFile, List<File> imageFiles);
}
