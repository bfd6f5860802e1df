package com.quavotia.lib_common.app.model;

/**
 * The data of an answer that asks for an upgrade when the request expected another type: the
 * same fields as UpgradeBean.
 */
public class BaseDataBean extends UpgradeBean {
}
