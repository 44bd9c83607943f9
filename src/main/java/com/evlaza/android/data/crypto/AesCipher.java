package com.evlaza.android.data.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The API's value encryption, shared with the server: AES-256 in CBC mode with PKCS5 padding. The
 * key is the SHA-256 of the session's secret key, so any secret-key string gives a 32-byte key.
 * Each call draws a new 16-byte IV, which goes in front of the ciphertext, and the two together are
 * sent as standard Base64 without line breaks. The result is at least 44 characters long and
 * holds no space, which is how DecryptionUtils tells ciphertext from plain text.
 */
public final class AesCipher {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AesCipher() {
    }

    /**
     * Throws on a null key or value; the callers catch it and send an empty value instead.
     */
    public static Encrypt encrypt(String secretKey, String plainText) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keyOf(secretKey), new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));

        byte[] out = new byte[IV_LENGTH + cipherText.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(cipherText, 0, out, IV_LENGTH, cipherText.length);
        return new Encrypt(Base64.encodeToString(out, Base64.NO_WRAP));
    }

    /**
     * Throws when the text is not Base64, too short, or not made with this key; the callers catch
     * it and keep an empty value (single replies) or the text as it came (lists).
     */
    public static Decrypt decrypt(String secretKey, String cipherText) throws GeneralSecurityException {
        byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keyOf(secretKey),
                new IvParameterSpec(Arrays.copyOfRange(in, 0, IV_LENGTH)));
        byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
        return new Decrypt(new String(plain, StandardCharsets.UTF_8));
    }

    private static SecretKeySpec keyOf(String secretKey) throws GeneralSecurityException {
        byte[] hash = MessageDigest.getInstance("SHA-256")
                .digest(secretKey.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }

    /**
     * The Base64 text of IV and ciphertext, ready to go into a request.
     */
    public static final class Encrypt {
        private final String data;

        Encrypt(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }

    /**
     * The plain text of a value the server sent.
     */
    public static final class Decrypt {
        private final String data;

        Decrypt(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }
}
