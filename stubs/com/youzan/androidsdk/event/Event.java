/* Stand-in for the Youzan mobile SDK (com.youzan.androidsdk.event.Event): a page event a Youzan web
 * view can be subscribed to, named by subscribe(). */
package com.youzan.androidsdk.event;

public abstract class Event {
    public abstract String subscribe();
}
