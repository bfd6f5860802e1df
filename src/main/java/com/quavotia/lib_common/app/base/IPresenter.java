package com.quavotia.lib_common.app.base;

/**
 * The logic side of an MVP pair; each contract's Presenter extends it with its own requests.
 */
public interface IPresenter {
}
