/*
 * Turns the server's URL-safe Base64 ciphertext into plain text in three steps: decode it, decrypt
 * it with the fixed key, then read the bytes as UTF-8.
 */
package com.quavotia.common.utils.encrypt;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with the key the server shares for the card details; "Safe" is the
 * URL-safe Base64 the server sends.
 */
public class AES {
    private static final String KEY = "qvTaxiWallet2024";

    public static String decryptFromAESSafe(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // AES accepts only 16-, 24- or 32-byte keys, and the UTF-8 bytes of KEY are used as they
        // are.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] bytes = android.util.Base64.decode(data, android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
        // A wrong key or damaged data makes doFinal throw, and the exception reaches the caller
        // through throws Exception.
        return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
    }
}
