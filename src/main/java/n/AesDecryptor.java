package n;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the server list: Base64 of salt (16 bytes), IV (16 bytes) and the AES/CBC ciphertext,
 * with the AES key derived from the key text by PBKDF2.
 */
public class AesDecryptor {

    public static String decrypt(String data, String key)
            throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException,
            NoSuchPaddingException {
        byte[] bytes;
        try {
            bytes = Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // Bad Base64 is reported as a cipher failure, so callers handle a single family of
            // exceptions.
            throw new IllegalBlockSizeException("not Base64");
        }
        // Text too short for salt and IV is a failed decryption too, which the caller catches.
        if (bytes.length < 32) {
            throw new IllegalBlockSizeException("no salt and IV");
        }
        // Layout: bytes 0-15 are the salt, 16-31 the IV, and the rest is ciphertext. For example,
        // 80 bytes leave 48 bytes of ciphertext.
        byte[] salt = Arrays.copyOfRange(bytes, 0, 16);
        byte[] iv = Arrays.copyOfRange(bytes, 16, 32);
        // The 1000 iterations and 256-bit length must match the encrypting side, or the result is
        // wrong.
        PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, 1000, 256);
        byte[] aesKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
        // A wrong key usually shows up here as a BadPaddingException from doFinal.
        return new String(cipher.doFinal(bytes, 32, bytes.length - 32), StandardCharsets.UTF_8);
    }
}
