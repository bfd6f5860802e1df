// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.util.worker;

import android.os.Handler;
import android.os.Looper;

public class TaskCenter {
    private static final TaskCenter INSTANCE = new TaskCenter();

    public static TaskCenter getInstance() {
        return INSTANCE;
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public void submitMainThreadTask(WorkerTask<?, ?> task, TaskConfig config) {
        main.post(task::execute);
    }
}
