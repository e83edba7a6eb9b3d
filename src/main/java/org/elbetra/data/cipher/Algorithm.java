/*
 * Cipher algorithms whose constant names appear verbatim in cipher spec strings.
 */
package org.elbetra.data.cipher;

public enum Algorithm
{
	AES,
	Blowfish,
	DESede // 3DES
}
