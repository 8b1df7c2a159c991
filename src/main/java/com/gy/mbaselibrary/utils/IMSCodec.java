/*
 * Reversible string encryption in which encrypt and decrypt share one wire format and one key
 * derivation. The same key string must therefore be used on both sides. Each call derives the key
 * afresh through keySpec. Any failure, such as malformed Base64, a wrong key or truncated input,
 * surfaces as an IllegalStateException wrapping the cause.
 */
package com.gy.mbaselibrary.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 手机号加解密：AES-128/CBC/PKCS5Padding，密钥为 key 字符串 SHA-256 的前 16 字节，
 * 密文为 Base64(随机 16 字节 IV + 密文)
 */
public class IMSCodec {

    private static SecretKeySpec keySpec(String key) throws Exception {
        // Hashing a string of any length gives 32 bytes and the first 16 become the key, so keys
        // of any length work.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
    }

    public static String encrypt(String plain, String key) {
        try {
            byte[] iv = new byte[16];
            // A fresh IV on every call means the same plain text encrypts to different output each
            // time.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // Example: an 11-character number is 11 UTF-8 bytes, padded to one 16-byte block, so
            // out is 32 bytes and the Base64 text is 44 characters.
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * encrypt 的逆运算（服务端用）
     */
    public static String decrypt(String cipherText, String key) {
        try {
            byte[] in = Base64.getDecoder().decode(cipherText);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Input shorter than 16 bytes fails here and is rethrown; a wrong key typically fails
            // on the padding check in doFinal.
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
