/*
 * Generates a new 1024-bit RSA pair on each run and checks EncryptUtil in both directions against
 * the JDK. Output of encryptRSA must decrypt with the private key under RSA/ECB/PKCS1Padding, and
 * decryptionRSA must recover text encrypted with the private key. A public key string that does
 * not parse makes encryptRSA return an empty string instead of throwing.
 */
package com.dralabex.baselibrary.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

import static org.junit.Assert.assertEquals;

/** RSA with a Base64 X.509 public key, checked against the JDK's own cipher and the private key. */
@RunWith(RobolectricTestRunner.class)
public class EncryptUtilTest {

    @Test
    public void encryptsForThePrivateKeyAndDecryptsWhatItSigned() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        KeyPair keys = gen.generateKeyPair();
        String publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        String plain = "{\"failureNum\":\"3\",\"clientTime\":\"1700000000\"}";

        String sealed = EncryptUtil.encryptRSA(plain, publicKey);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        // The MIME decoder tolerates line breaks in the Base64 text, which the basic decoder
        // rejects.
        assertEquals(plain, new String(cipher.doFinal(Base64.getMimeDecoder().decode(sealed)), StandardCharsets.UTF_8));

        cipher.init(Cipher.ENCRYPT_MODE, keys.getPrivate());
        String signed = Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        assertEquals(plain, EncryptUtil.decryptionRSA(signed, publicKey));

        assertEquals("", EncryptUtil.encryptRSA(plain, "bm90IGEga2V5"));
    }
}
