package com.taldetor.base.util.ed;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求体加密
 * AES/ECB/PKCS5Padding with KEY, then Base64 without line breaks. ParamsInterceptor sends the result
 * as an application/encrypt-json body, which the server decrypts with the same key.
 */
public class AESHelper {

    /**
     * 16 bytes, AES-128.
     */
    public static final String KEY = "taldetorAesKey16";

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private AESHelper() {
    }

    public static String encode(String plain) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(Charset.forName("UTF-8")), "AES"));
            byte[] encrypted = cipher.doFinal(plain.getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IOException("AES encode failed", e);
        }
    }
}
