/*
 * Keeps two SharedPreferences files. Plain strings and flags go in one, opened through the
 * caller's Context. Serializable objects go in the other as Base64 text, opened through the
 * application from CommonUtils. Every write uses apply(), which returns before the disk write,
 * while later reads in this process already see the new value. Failures to serialize or read back
 * are logged through LogUtils and not thrown.
 */
package com.quavotia.lib_common.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences helpers. The *SF values live in one preferences file that
 * clearShareprefrence empties (on logout); device data (whole Serializable objects) live in a
 * second file that logout keeps.
 */
public class DataHelper {
    private static final String SP_NAME = "config";
    private static final String DEVICE_DATA = "device_data";

    /**
     * The name and mode are fixed, so every caller reads and writes the same file, whatever
     * Context it passes.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringSF(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * @return the stored string, or null when the key is unset
     */
    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void setBooleanSF(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * @return the stored flag, or false when the key is unset
     */
    public static boolean getBooleanSF(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void removeSF(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * Empties the *SF preferences file.
     */
    public static void clearShareprefrence(Context context) {
        sp(context).edit().clear().apply();
    }

    /**
     * Stores a Serializable object under key, as Base64 of its Java serialization.
     */
    public static void saveDeviceData(String key, Object device) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The object and everything it refers to must be Serializable; otherwise writeObject
            // throws NotSerializableException, an IOException, which is only logged, and nothing
            // is stored.
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(device);
            // Closing flushes the object stream's buffer, so the bytes taken next hold the whole
            // object.
            out.close();
            deviceData().edit()
                    .putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT))
                    .apply();
        } catch (IOException e) {
            LogUtils.i("DataHelper", "saveDeviceData " + key + ": " + e);
        }
    }

    /**
     * @return the object saveDeviceData stored under key, or null when there is none
     */
    public static Object getDeviceData(String key) {
        String encoded = deviceData().getString(key, null);
        if (encoded == null) {
            return null;
        }
        try {
            // Decoding uses the same Base64 flag as saving; a stored object whose class has since
            // changed incompatibly fails with InvalidClassException, an IOException, and null
            // comes back.
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT)));
            Object device = in.readObject();
            in.close();
            return device;
        } catch (IOException | ClassNotFoundException e) {
            LogUtils.i("DataHelper", "getDeviceData " + key + ": " + e);
            return null;
        }
    }

    /**
     * The application context lets the device-data methods work without a Context argument.
     */
    private static SharedPreferences deviceData() {
        return CommonUtils.getPublicApplication().getSharedPreferences(DEVICE_DATA, Context.MODE_PRIVATE);
    }
}
