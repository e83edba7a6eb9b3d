/*
 * Block modes; each constant name forms the middle part of cipher spec strings.
 */
package org.elbetra.data.cipher;

public enum BlockMode
{
	CBC,
	CFB,
	OFB,
	ECB
}
