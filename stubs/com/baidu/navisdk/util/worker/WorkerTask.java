// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.util.worker;

public abstract class WorkerTask<K, T> {
    protected final String name;
    protected final K inData;

    public WorkerTask(String name, K inData) {
        this.name = name;
        this.inData = inData;
    }

    protected abstract T execute();
}
