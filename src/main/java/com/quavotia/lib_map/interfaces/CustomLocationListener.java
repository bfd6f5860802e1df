/*
 * Implementers only have to supply handleLocation, because the default handleErr makes error
 * handling optional; with one abstract method left, a lambda can serve as the listener.
 */
package com.quavotia.lib_map.interfaces;

import com.quavotia.lib_map.model.CustomLocation;

/**
 * Receives the fixes of LocationHelperByBDMap; errors are ignored unless handleErr is overridden.
 */
public interface CustomLocationListener {
    void handleLocation(CustomLocation location);

    default void handleErr(String errMsg) {
    }
}
