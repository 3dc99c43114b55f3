/*
 * Stand-in for the hot-fix SDK's crypto (not served): AES/ECB/PKCS5Padding for the content and
 * RSA/ECB/PKCS1Padding for the AES key, with the service's X.509 public key. Failures come as
 * IOException.
 */
package com.tencent.rfix.lib.config;

import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    public static Key genAesKey() throws NoSuchAlgorithmException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(128);
        return generator.generateKey();
    }

    public static byte[] aesEncrypt(byte[] content, Key key) throws IOException {
        return run("AES/ECB/PKCS5Padding", Cipher.ENCRYPT_MODE, key, content);
    }

    public static byte[] aesDecrypt(byte[] content, byte[] key) throws IOException {
        return run("AES/ECB/PKCS5Padding", Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), content);
    }

    public static PublicKey parsePublicKey(String base64) throws IOException {
        try {
            byte[] encoded = Base64.decode(base64, Base64.NO_WRAP);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException(e);
        }
    }

    public static byte[] rsaEncrypt(byte[] content, PublicKey key) throws IOException {
        return run("RSA/ECB/PKCS1Padding", Cipher.ENCRYPT_MODE, key, content);
    }

    /** Opens what the service sealed with its private key. */
    public static byte[] rsaDecrypt(byte[] content, PublicKey key) throws IOException {
        return run("RSA/ECB/PKCS1Padding", Cipher.DECRYPT_MODE, key, content);
    }

    private static byte[] run(String transformation, int mode, Key key, byte[] content) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(mode, key);
            return cipher.doFinal(content);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
