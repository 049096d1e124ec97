/*
 * Serializable event holding a type and an optional payload. The one-argument constructor leaves
 * data null, so readers of getData must allow for null.
 */
package com.syvofen.tenet.event;

import java.io.Serializable;

public class BaseEvent implements Serializable {
    public BaseEventType type;
    public Object data;

    public BaseEvent(BaseEventType type) {
        this.type = type;
    }

    public BaseEventType getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public BaseEvent(BaseEventType type, Object data) {
        this.type = type;
        this.data = data;
    }
}
