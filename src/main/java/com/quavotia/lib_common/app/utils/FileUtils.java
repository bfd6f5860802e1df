/*
 * Names one fixed file, pic.jpg, in either internal files storage or the cache. Nothing is created
 * or deleted here, so whatever is written there next replaces the earlier picture.
 */
package com.quavotia.lib_common.app.utils;

import android.content.Context;

import java.io.File;

/**
 * The file a camera or a picked picture is written to before it is uploaded; every call gives
 * the same file, so the screen reads back what the camera wrote.
 */
public class FileUtils {

    /** The one capture file, kept in the app's files folder (keep) or its cache folder. */
    public static File getSaveFile(Context context, boolean keep) {
        return new File(keep ? context.getFilesDir() : context.getCacheDir(), "pic.jpg");
    }
}
