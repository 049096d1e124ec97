/*
 * Decides for each RongIM message, given an offline message level, whether it is accepted.
 */
package rtc.callback;

import io.rong.imlib.model.Message;

public interface MessageFilter {
    boolean accept(Message message, int offlineMessageLevel);
}
