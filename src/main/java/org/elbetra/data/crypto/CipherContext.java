package org.elbetra.data.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.elbetra.data.cipher.Algorithm;
import org.elbetra.data.cipher.BlockMode;
import org.elbetra.data.cipher.CipherSpec;
import org.elbetra.data.cipher.KeyLength;
import org.elbetra.data.cipher.Padding;

/**
 * Context class provides basic encryption and decryption methods.<br>
 * Objects represent different algorithm settings, and class stores password and salt.
 */
public final class CipherContext {

	private static final CipherContext INSTANCE = new CipherContext();

	/** Initial default data for various cipher operation modes. */
	private static final byte[] DEFAULT_IV_8 = { 0x55, 0x63, (byte) 0x90, 0x0a, (byte) 0x8f, 0x66, (byte) 0xf5, 0x25 };
	private static final byte[] DEFAULT_IV_16 = { 0x42, 0x2a, 0x53, (byte) 0xc8, (byte) 0x81, (byte) 0xaf, (byte) 0xb8, 0x60, (byte) 0xea, 0x5e,
			0x20, 0x23, 0x10, 0x4b, (byte) 0x8b, (byte) 0xe6 };

	private static final byte[] ZERO_KEY = new byte[32];

	private static final List<KeyLength> aesKeyLengths;
	static {
		List<KeyLength> l = new ArrayList<KeyLength>();
		l.add(KeyLength.LENGTH_128);
		l.add(KeyLength.LENGTH_192);
		l.add(KeyLength.LENGTH_256);
		aesKeyLengths = Collections.unmodifiableList(l);
	}

	private static final List<KeyLength> desKeyLengths;
	static {
		List<KeyLength> l = new ArrayList<KeyLength>();
		l.add(KeyLength.LENGTH_112);
		l.add(KeyLength.LENGTH_168);
		desKeyLengths = Collections.unmodifiableList(l);
	}

	private AlgorithmParameterSpec paramSpec;
	private CipherSpec algorithm;
	private Cipher cipher;
	private short version;
	private byte[] password;
	private byte[] salt;

	private CipherContext() {
	}

	public static CipherContext getInstance() {
		return INSTANCE;

	}

	// - - - - - - - - - -

	/** Returns version of cipher context, written into encrypted archives as their format version. */
	short getVersion() {
		if (this.version < 1) {
			throw new IllegalStateException();
		}
		return this.version;
	}

	/** Sets version of cipher context, written into encrypted archives as their format version. */
	public void setVersion(short version) {
		this.version = version;
	}

	/** Clears algorithm and password from memory. */
	public void reset() {
		paramSpec = null;
		algorithm = null;
		cipher = null;
		salt = null;
		if (password != null) {
			Arrays.fill(password, (byte) 0);
		}
		password = null;
	}

	/** Returns copy of this object. */
	public CipherContext copy() {
		CipherContext context = new CipherContext();
		context.paramSpec = paramSpec;
		context.algorithm = algorithm;
		context.cipher = cipher;
		context.version = version;
		context.password = ByteUtils.copyBytes(password);
		context.salt = salt;
		return context;
	}

	/** Copies data from another cipher context into this cipher context. */
	public void copyFrom(CipherContext context) {
		this.paramSpec = context.paramSpec;
		this.algorithm = context.algorithm;
		this.cipher = context.cipher;
		this.version = context.version;
		this.password = ByteUtils.copyBytes(context.password);
		this.salt = context.salt;
	}

	// - - - - - - - - - -

	/** Returns cipher specification. */
	public CipherSpec getAlgorithm() {
		return algorithm;
	}

	/** Returns collection of all supported algorithm specifications. */
	public Collection<CipherSpec> getAvailableAlgorithms() {
		Collection<CipherSpec> ret = new ArrayList<CipherSpec>();

		for (Algorithm ca : Algorithm.values()) {
			for (BlockMode op : BlockMode.values()) {
				for (Padding p : Padding.values()) {
					for (KeyLength k : getKeyLengths(ca)) {
						CipherSpec cs = new CipherSpec(ca, op, p, k);
						if (isSupported(cs)) {
							ret.add(cs);
						}
					}
				}
			}
		}

		return ret;
	}

	/** Collects all information about cipher specifications that suits given algorithm and stores them into a Map. */
	public Map<BlockMode, Map<KeyLength, CipherSpec>> getSupportedModes(Algorithm cipherAlgorithm) {
		Map<BlockMode, Map<KeyLength, CipherSpec>> ret = new HashMap<BlockMode, Map<KeyLength, CipherSpec>>();
		for (BlockMode operatingMode : BlockMode.values()) {
			Map<KeyLength, CipherSpec> m = new HashMap<KeyLength, CipherSpec>();
			for (Padding padding : Padding.values()) {
				for (KeyLength keyLength : getKeyLengths(cipherAlgorithm)) {
					CipherSpec cs = new CipherSpec(cipherAlgorithm, operatingMode, padding, keyLength);
					if (isSupported(cs)) {
						m.put(keyLength, cs);
					}
				}
			}
			if (!m.isEmpty()) {
				ret.put(operatingMode, m);
			}
		}
		return ret;
	}

	/** Returns a list of different key lengths for concrete algorithm. */
	List<KeyLength> getKeyLengths(Algorithm cipherAlgorithm) {
		List<KeyLength> ks = null;
		switch (cipherAlgorithm) {
			case AES:
			case Blowfish:
				ks = aesKeyLengths;
				break;
			case DESede:
				ks = desKeyLengths;
				break;
			default:
				break;
		}
		return ks;
	}

	/** Check for cipher support. */
	public boolean isSupported(CipherSpec cs) {
		boolean ret;
		try {
			Cipher c = Cipher.getInstance(cs.toSpecString());
			c.init(Cipher.ENCRYPT_MODE, toKeySpec(ZERO_KEY, cs), createParameterSpec(c, cs));
			ret = true;
		} catch (NoSuchAlgorithmException e) {
			ret = false;
		} catch (NoSuchPaddingException e) {
			ret = false;
		} catch (InvalidKeyException e) {
			ret = false;
		} catch (InvalidAlgorithmParameterException e) {
			ret = false;
		} catch (InvalidParameterException e) {
			ret = false;
		}

		return ret;
	}

	/** Sets CipherSpec for encryption. */
	public void setAlgorithm(CipherSpec algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
		try {
			this.algorithm = algorithm;
			this.cipher = Cipher.getInstance(algorithm.toSpecString());
			this.paramSpec = createParameterSpec(cipher, algorithm);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/** Returns all necessary parameter specification for cipher encryption. */
	private AlgorithmParameterSpec createParameterSpec(Cipher cipher, CipherSpec algorithm) {
		AlgorithmParameterSpec ps = null;
		switch (algorithm.getMode()) {
			case CBC:
			case CFB:
			case OFB: {
				byte[] iv = createIv(cipher.getBlockSize());
				ps = new IvParameterSpec(iv);
				break;
			}
			default:
				break;
		}
		return ps;
	}

	/** Initialisation Vector for ciphers; block sizes other than 8 or 16 get a zero IV. */
	private byte[] createIv(int defaultBlockSize) {
		byte[] iv;
		switch (defaultBlockSize) {
			case 8:
				iv = DEFAULT_IV_8;
				break;
			case 16:
				iv = DEFAULT_IV_16;
				break;
			default:
				iv = new byte[defaultBlockSize];
		}

		return iv;
	}

	// - - - - - - - - - -

	/** Returns true if password is set. */
	public boolean hasPassword() {
		return password != null;
	}

	/** Hashes password - the result of all bytes is stored in a variable. Salt can be null. */
	public void setPassword(String password, byte[] salt) {

		// If no salt is given, a random salt is generated here.
		if (salt == null) {
			setSalt(generateSalt());
		} else {
			setSalt(salt);
		}

		try {
			this.password = hashPassword(password, 1000);
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e); // SHA-256 algorithm not available?
		}
	}

	/** Performs hashing. */
	byte[] hashPassword(String password, int hashCycles) throws NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("SHA-256");
		md.reset();
		md.update(salt);
		byte[] digest = md.digest(ByteUtils.encodeUtf8(password));

		for (int i = 0; i < hashCycles - 1; i++) {
			md.reset();
			digest = md.digest(digest);
		}

		return digest;
	}

	/** Creates a key specification from the password. */
	SecretKeySpec toKeySpec(byte[] password, CipherSpec algorithm) {
		String algorithmString = algorithm.getAlgorithm().name();
		// Copy required number of bytes from the key.
		byte[] keyEnc = ByteUtils.copyPrefix(password, algorithm.getKeyLength().getBits() / 8);
		return new SecretKeySpec(keyEnc, algorithmString);
	}

	// - - - - - - - - - -

	byte[] getSalt() {
		if (this.salt == null) {
			throw new IllegalStateException("Salt not yet initialized.");
		}
		return this.salt;
	}

	void setSalt(byte[] salt) {
		if (salt.length != 64) {
			throw new IllegalArgumentException("Salt length is not in lenght: " + 64);
		}
		this.salt = salt;
	}

	synchronized byte[] generateSalt() {
		byte[] salt = new byte[64];
		new SecureRandom().nextBytes(salt);
		return salt;
	}

	/** Encryption process. */
	synchronized byte[] encrypt(byte[] plainText) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
			IllegalBlockSizeException {
		return doCipher(plainText, Cipher.ENCRYPT_MODE);
	}

	/** Decryption process. */
	synchronized byte[] decrypt(byte[] cipherText) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
			IllegalBlockSizeException {
		return doCipher(cipherText, Cipher.DECRYPT_MODE);
	}

	private byte[] doCipher(byte[] input, int mode) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
			IllegalBlockSizeException {
		initCipher(mode);
		return cipher.doFinal(input);
	}

	private void initCipher(int mode) throws InvalidAlgorithmParameterException, InvalidKeyException {
		cipher.init(mode, createPasswordKey(), paramSpec);
	}

	private SecretKeySpec createPasswordKey() {
		if (!hasPassword()) {
			throw new IllegalStateException("Password not set.");
		}
		return toKeySpec(password, algorithm);
	}

	/** Rethrows any throwable unchanged, without declaring checked exceptions. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
