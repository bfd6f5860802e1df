/*
 * Returns a File under the given folder. The first time, it creates any missing parent folders and
 * an empty file; an existing file comes back untouched, with its contents kept.
 */
package com.quavotia.lib_common.app.utils;

import java.io.File;
import java.io.IOException;

/**
 * Files of the app's own folders.
 */
public final class FileManager {
    private FileManager() {
    }

    /** The file name in dir, made (with its folder) when it does not exist yet. */
    public static File createFileIfNeed(String dir, String name) {
        File file = new File(dir, name);
        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                // Wraps the IOException from createNewFile in an unchecked exception, so callers
                // need no throws clause.
                throw new IllegalStateException("cannot create " + file, e);
            }
        }
        return file;
    }
}
