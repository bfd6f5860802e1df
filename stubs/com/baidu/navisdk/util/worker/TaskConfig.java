// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.util.worker;

public class TaskConfig {
    public TaskConfig(int priority, int type) {
    }
}
