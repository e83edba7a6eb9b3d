package org.elbetra.crypto;

import android.content.SharedPreferences;

/**
 * SharedPreferences whose values are stored obfuscated by a KeyDerivation, each under its own key
 * as label. Every change is committed at once.
 */
public class ObfuscatedPreferences {

	private final SharedPreferences preferences;
	private final KeyDerivation keyDerivation;

	public ObfuscatedPreferences(SharedPreferences preferences, KeyDerivation keyDerivation) {
		this.preferences = preferences;
		this.keyDerivation = keyDerivation;
	}

	/**
	 * Returns def when nothing is stored under key or the stored value can't be read back.
	 */
	public String get(String key, String def) {
		String stored = preferences.getString(key, null);
		if (stored == null) {
			return def;
		}
		try {
			return keyDerivation.decrypt(stored, key);
		} catch (DecryptionException e) {
			return def;
		}
	}

	/**
	 * A null value removes the key.
	 */
	public void put(String key, String value) {
		SharedPreferences.Editor editor = preferences.edit();
		if (value == null) {
			editor.remove(key);
		} else {
			editor.putString(key, keyDerivation.encrypt(value, key));
		}
		editor.commit();
	}

	public void clear() {
		preferences.edit().clear().commit();
	}
}
