/*
 * Performs RSA encryption and decryption with a public key given as Base64 text. It returns Base64
 * ciphertext or plain text, and an empty string whenever anything fails.
 */
package com.dralabex.baselibrary.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class EncryptUtil {
    public static String encryptRSA(String content, String key) {
        try {
            PublicKey publicKey = getPublicKey(key);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // getBytes uses the platform default charset. With PKCS#1 padding the input must fit
            // the key size less 11 bytes, for example 245 bytes for a 2048-bit key; otherwise
            // doFinal throws and the method returns an empty string.
            byte[] data = cipher.doFinal(content.getBytes());
            return new String(android.util.Base64.encode(data, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decryptionRSA(String cipherText, String key) {
        try {
            // Decrypting with the public key only recovers data made with the matching private
            // key.
            PublicKey publicKey = getPublicKey(key);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            byte[] decryptedData = cipher.doFinal(android.util.Base64.decode(cipherText, Base64.DEFAULT));
            return new String(decryptedData);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static PublicKey getPublicKey(String key) throws Exception {
        // Expects an X.509 SubjectPublicKeyInfo encoding. Errors propagate to both callers, which
        // catch them.
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(android.util.Base64.decode(key.getBytes(), Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

}
