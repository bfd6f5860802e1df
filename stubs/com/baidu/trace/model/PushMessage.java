// Stand-in for the Baidu trace SDK (a server, not served): a message the trace server pushes.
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
