// Stand-in for Baidu's trace SDK (com.baidu.trace, not served by the registry): the entity
// query listener type the app declares.
package com.baidu.trace.api.entity;

public abstract class OnEntityListener {
}
