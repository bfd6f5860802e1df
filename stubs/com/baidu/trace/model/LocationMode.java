// Stand-in for Baidu's trace SDK (com.baidu.trace, not served by the registry): how positions
// are taken while gathering.
package com.baidu.trace.model;

public enum LocationMode {
    High_Accuracy
}
