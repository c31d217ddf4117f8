/*
 * Decrypts a Base64 string that was encrypted with AES-GCM under a key tied to the current
 * session. The key is the bytes that HashUtils.sha256 returns for the company id followed by the
 * user id, both read from the app's SessionManager. The decoded bytes are a 12-byte nonce followed
 * by the ciphertext and its 16-byte tag. The plaintext comes back as a String, or null when any
 * listed crypto exception occurs.
 */
package com.privovio.basebusiness.helpers;

import android.content.Context;
import android.util.Base64;

import com.privovio.basebusiness.App;
import com.privovio.basebusiness.permission3.SessionManager;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ContentDecryptor {
    private static byte[] decodeBase64(String content) {
        return Base64.decode(content, Base64.NO_WRAP);
    }

    public static String decrypt(Context context, String content) {
        SessionManager sessionManager2 = App.getComponent(context).sessionManager();
        // No separator is added, so company "12" with user "3" and company "1" with user "23" both
        // give "123" and therefore the same key.
        String code = sessionManager2.getCompanyId() + sessionManager2.getUserId();

        byte[] key = HashUtils.sha256(code.getBytes());

        byte[] cipherData = decodeBase64(content);
        // 28 bytes is the 12-byte nonce plus the 16-byte tag, the smallest valid input; shorter
        // data is rejected before any cipher is built.
        if (cipherData.length < 28) {
            throw new IllegalArgumentException();
        }

        GCMParameterSpec spec = new GCMParameterSpec(128, cipherData, 0, 12);
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), spec);
            // GCM checks the tag inside doFinal; a wrong key or altered bytes raise
            // AEADBadTagException, which is a BadPaddingException and is caught below.
            byte[] encoded = cipher.doFinal(cipherData, 12, cipherData.length - 12);
            // Decodes with the platform default charset.
            String contentDecrypted = new String(encoded);
            return contentDecrypted;
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException |
                 InvalidAlgorithmParameterException | IllegalBlockSizeException |
                 BadPaddingException e) {
            System.out.println(e.getCause());
            System.out.println(e.getMessage());
        }
        return null;
    }
}
