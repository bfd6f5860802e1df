// Stand-in for com.hjq.gson.factory.GsonFactory (not served by the registry): hands out one
// shared Gson, the only member the app calls.
package com.hjq.gson.factory;

import com.google.gson.Gson;

public final class GsonFactory {
    private static volatile Gson sGson;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) {
                    // Plain Gson; the library's tolerates mismatched JSON types.
                    sGson = new Gson();
                }
            }
        }
        return sGson;
    }
}
