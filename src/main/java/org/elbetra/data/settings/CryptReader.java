/*
 * Turns raw encrypted archive bytes into a Data object: it checks the size, optionally derives the
 * key from a password and the salt held in the bytes, then tries each cipher spec offered by the
 * CipherContext in turn. For each spec the bytes are decrypted, gunzipped and parsed as XML, and
 * the first non-null result is returned.
 */
package org.elbetra.data.settings;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Collection;
import java.util.zip.GZIPInputStream;

import org.elbetra.data.Data;
import org.elbetra.data.cipher.CipherSpec;
import org.elbetra.data.crypto.ArchiveDataException;
import org.elbetra.data.crypto.ArchiveDecryptor;
import org.elbetra.data.crypto.ArchiveSecurityException;
import org.elbetra.data.crypto.CipherContext;
import org.elbetra.data.xml.DataParser;
import org.xmlpull.v1.XmlPullParserException;

public class CryptReader {
    private ArchiveDecryptor decryptor = new ArchiveDecryptor();
    private DataParser xmlReader = new DataParser();

    public Data decryptAndParse(String password, CipherContext cryptData, byte[] raw) throws ArchiveSecurityException {

        Collection<CipherSpec> algorithms = cryptData.getAvailableAlgorithms();
        // Upper bound of 1,048,576 bytes; with the 88-byte minimum and the multiple-of-8 rule, 96
        // bytes passes while 100 fails.
        final long MAX_DATA_FILE_SIZE = 0x100000;
        final long MIN_DATA_FILE_SIZE = 88;
        if (raw.length < MIN_DATA_FILE_SIZE || raw.length > MAX_DATA_FILE_SIZE || raw.length % 8 != 0) {
            throw new ArchiveDataException("Invalid file size of data.crypt");
        }

        // A null password leaves the key already in cryptData in place, which lets a caller reuse
        // a known key.
        if (password != null) {
            cryptData.setPassword(password, this.decryptor.extractSalt(raw));
        }

        return tryDecryptAll(algorithms, cryptData, raw);
    }
    
    /**
     * The passed context is mutated: afterwards its algorithm is the last one tried, whether or
     * not it worked. Returns null when every spec fails or parses to null, and when the collection
     * is empty.
     */
    private Data tryDecryptAll(Collection<CipherSpec> algorithms, CipherContext crypt, byte[] raw) throws ArchiveSecurityException {
    	Data data = null;
    	for (CipherSpec algorithm : algorithms) {
        	try {
				crypt.setAlgorithm(algorithm);
				byte[] xml = this.decryptor.decrypt(raw, crypt);
	            ByteArrayInputStream in = new ByteArrayInputStream(xml);
	            GZIPInputStream gzipIn = new GZIPInputStream(in);
	            try {
	            	data = xmlReader.parse(gzipIn);
	            } finally {
	            	gzipIn.close();
	            }
	            if (data != null) {
	            	return data;
	            }
			} catch (IOException e) {
				// An IOException, such as a ZipException from a bad GZIP header, is rethrown
				// unchecked and ends the search instead of trying the next spec.
				throw new RuntimeException(e);
			} catch (ArchiveSecurityException e) {
				// Archive-level security errors go straight to the caller without trying further
				// specs.
				throw e;
			} catch (GeneralSecurityException e) {
				// ignore, try another mode
			} catch (XmlPullParserException e) {
	            throw new RuntimeException(e);
			}
    	}
    	return null;
	}
}
