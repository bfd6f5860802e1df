/*
 * Fetches the voice pack: download streams the zip from a URL on a background thread straight into
 * unzip, which writes its entries under UNZIP_PATH, and then posts the caller's callback to the
 * main thread. Files already there with the same names are overwritten, and the others are left in
 * place.
 */
package com.quavotia.taxidriver.utils;

import android.os.Handler;
import android.os.Looper;

import com.quavotia.common.base.BaseApplication;
import com.quavotia.common.utils.LogCcUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The voice pack: its audio files are unzipped into UNZIP_PATH, where the prompts are played from.
 */
public class ZipCcUtil {

    /**
     * Computed when the class loads, so BaseApplication must already exist by the first use of
     * ZipCcUtil.
     */
    public static final String UNZIP_PATH = BaseApplication.getInstance().getFilesDir().getAbsolutePath() + "/voice/";

    private static final ZipCcUtil INSTANCE = new ZipCcUtil();

    public static ZipCcUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Downloads the zipped voice pack at url in the background and unzips it into UNZIP_PATH; the
     * callback runs on the main thread once the files are there (not when the download fails).
     */
    public void download(String url, Runnable callback) {
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx answer or an empty body ends the thread quietly: nothing is logged and
                // the callback never runs.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                unzip(response.body().byteStream(), new File(UNZIP_PATH));
                new Handler(Looper.getMainLooper()).post(callback);
            } catch (IOException | IllegalArgumentException e) {
                // IllegalArgumentException covers a URL the request builder rejects; either error
                // is logged and the callback is skipped.
                LogCcUtils.e(String.valueOf(e));
            }
        }, "voice-pack").start();
    }

    private static void unzip(InputStream in, File dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                // Entries whose path resolves outside dir are skipped. The appended separator
                // stops a sibling folder such as voice2 from passing the prefix test. Example: an
                // entry named ../a.mp3 resolves beside voice, not under voice/, and is dropped.
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // read returns -1 at the end of the current entry, so each file receives only
                    // its own bytes.
                    while ((n = zip.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
