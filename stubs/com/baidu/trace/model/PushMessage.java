// Stand-in for Baidu's trace SDK (com.baidu.trace, not served by the registry): a message the
// trace server pushes.
package com.baidu.trace.model;

public class PushMessage {
    private final String message;

    public PushMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
