// Stand-in for the Baidu trace SDK (a server, not served): the listener of the trace
// server's entity queries (the app only declares it).
package com.baidu.trace.api.entity;

public abstract class OnEntityListener {
}
