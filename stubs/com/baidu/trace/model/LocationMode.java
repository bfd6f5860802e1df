// Stand-in for the Baidu trace SDK (a server, not served): how the trace client locates.
package com.baidu.trace.model;

public enum LocationMode { High_Accuracy }
