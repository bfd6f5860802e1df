package com.quavotia.taxidriver.utils;

import com.quavotia.common.base.BaseApplication;

/**
 * The voice pack: its audio files are unzipped into UNZIP_PATH, where the prompts are played from.
 */
public class ZipCcUtil {

    public static final String UNZIP_PATH = BaseApplication.getInstance().getFilesDir().getAbsolutePath() + "/voice/";

    private static final ZipCcUtil INSTANCE = new ZipCcUtil();

    public static ZipCcUtil getInstance() {
        return INSTANCE;
    }
}
