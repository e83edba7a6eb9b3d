package org.elbetra.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reversible obfuscation of stored values. The AES key is derived by PBKDF2 from the salt and the
 * two strings; each value is bound to a label (for example its preference key): the IV comes from
 * the label, and the label is stored inside the encrypted text, so a value read under another
 * label or key is refused. The result is Base64 text.
 */
public class KeyDerivation implements SecretDecryptor {

	private static final String CIPHER = "AES/CBC/PKCS5Padding";
	private static final String UTF8 = "UTF-8";
	private static final int ITERATIONS = 1000;

	private final SecretKeySpec key;

	public KeyDerivation(byte[] salt, String a, String b) {
		try {
			char[] password = (a + "\n" + b).toCharArray();
			SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
			byte[] keyBytes = factory.generateSecret(new PBEKeySpec(password, salt, ITERATIONS, 128)).getEncoded();
			key = new SecretKeySpec(keyBytes, "AES");
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public String encrypt(String plain, String label) {
		try {
			byte[] data = (label + "\n" + plain).getBytes(UTF8);
			return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, label).doFinal(data), Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String decrypt(String encoded, String label) throws DecryptionException {
		try {
			byte[] data = cipher(Cipher.DECRYPT_MODE, label).doFinal(Base64.decode(encoded, Base64.NO_WRAP));
			String text = new String(data, UTF8);
			String prefix = label + "\n";
			if (!text.startsWith(prefix)) {
				throw new DecryptionException("Value not made under label " + label);
			}
			return text.substring(prefix.length());
		} catch (IllegalArgumentException e) {
			throw new DecryptionException(e);
		} catch (GeneralSecurityException e) {
			throw new DecryptionException(e);
		} catch (UnsupportedEncodingException e) {
			throw new DecryptionException(e);
		}
	}

	private Cipher cipher(int mode, String label) throws GeneralSecurityException, UnsupportedEncodingException {
		byte[] iv = new byte[16];
		System.arraycopy(MessageDigest.getInstance("SHA-256").digest(label.getBytes(UTF8)), 0, iv, 0, 16);
		Cipher cipher = Cipher.getInstance(CIPHER);
		cipher.init(mode, key, new IvParameterSpec(iv));
		return cipher;
	}
}
