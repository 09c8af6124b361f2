/*
 * Encrypts and decrypts text under a shared key, with both directions building a fresh Cipher
 * through cipher(), so they agree on the key derivation and the transform; encryptNew and
 * decryptNew invert each other for the same key.
 */
package com.eltavel.sdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The self-service kiosk's wire encryption: AES/ECB/PKCS5Padding over UTF-8 text, Base64 cipher
 * text. The AES key is the first 16 bytes of the SHA-256 of the key text, so a key of any length
 * works.
 */
public class AesEncryptUtils {

    public static String encryptNew(String content, String key) throws Exception {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key).doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(encrypted);
    }

    public static String decryptNew(String content, String key) throws Exception {
        // Malformed Base64 throws IllegalArgumentException, and a wrong key normally ends in
        // BadPaddingException from doFinal.
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(content));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * SHA-256 yields 32 bytes and copyOf keeps the first 16, so AES runs with a 128-bit key.
     */
    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"));
        return cipher;
    }
}
