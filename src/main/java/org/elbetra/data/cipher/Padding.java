/*
 * Padding schemes; the constant name is used as-is at the end of spec strings.
 */
package org.elbetra.data.cipher;

public enum Padding
{
	PKCS7Padding
}
