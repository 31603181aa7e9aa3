/*
 * Produces the data and sign strings that HttpManager posts: the Base64 text from desEncrypt is
 * what md5 then signs, together with the sign key. Any crypto failure is rethrown unchecked.
 */
package com.quavizo.sdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The request encryption (DES/ECB/PKCS5Padding, Base64) and signature (MD5 hex).
 */
public class EncryptUtils {

    /**
     * Uses the first 8 bytes of the key.
     */
    public static String desEncrypt(String data, String key) {
        try {
            // Longer keys are cut to 8 bytes, and Arrays.copyOf fills shorter ones with zero
            // bytes.
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)));
            // PKCS5 padding rounds up to whole 8-byte blocks, so 20 input bytes give 24; NO_WRAP
            // keeps the Base64 text on one line.
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x writes a negative byte as its unsigned value, so -1 becomes ff, and the
                // result is always 32 lowercase hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
