/*
 * Process-wide holder of the decrypted Data and the gateway for persisting it. Loading reads the
 * internal file, hands the bytes to CryptReader and replaces the held Data only on success; saving
 * writes Data as XML, gzips it, encrypts it with the given CipherContext, writes the internal file
 * and then notifies the change listener. It also copies the data file to or from external files
 * and runs CSV export and import against the held Data. Most methods are synchronized on the
 * single instance.
 */
package org.elbetra.data.settings;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.io.FileUtils;
import org.elbetra.data.Data;
import org.elbetra.data.crypto.ArchiveSecurityException;
import org.elbetra.data.crypto.ArchiveEncryptor;
import org.elbetra.data.crypto.ArchiveWrappedException;
import org.elbetra.data.crypto.CipherContext;
import org.elbetra.data.csv.CsvExporter;
import org.elbetra.data.csv.CsvImporter;
import org.elbetra.data.csv.ImportException;
import org.elbetra.data.csv.ImportResult;
import org.elbetra.data.file.InternalFileStore;
import org.elbetra.data.file.InternalFileWriter;
import org.elbetra.data.xml.DataWriter;
import org.elbetra.event.ChangeListener;
import org.xmlpull.v1.XmlPullParserException;

public final class DataStore {
	
	private static final DataStore instance = new DataStore();
	
    /**
     * Null until loaded or first requested, and set back to null by clear and deleteData.
     */
    private Data data;
    private final ChangeListener defaultListener = new DefaultChangeListener();
    
    private InternalFileStore fileStore = new InternalFileStore();
    private CryptReader cryptReader = new CryptReader();
    private InternalFileWriter fileWriter = new InternalFileWriter();
    private ArchiveEncryptor encryptor = new ArchiveEncryptor();
    private DataWriter xmlWriter = new DataWriter();
    private CsvExporter exporter = new CsvExporter();
    private CsvImporter importer = new CsvImporter();
    
    /**
     * Never null: setChangeListener swaps a null argument for the no-op default.
     */
    private ChangeListener changeListener = defaultListener;
    
    private DataStore() {};
    
    public static DataStore getInstance() {
    	return instance;
    }

    void clear() {
    	this.data = null;
    }
    
    /**
     * Lazily creates an empty Data, so after clear() or deleteData callers get a blank set rather
     * than null.
     */
    Data getData() {
        if (data == null) {
        	data = new Data();
        }
        return data;
    }

    synchronized boolean loadEncrypted(Context context, String password, CipherContext passwordData, String fileName) throws ArchiveSecurityException {
    	byte[] raw;
		try {
			raw = readBytes(context, fileName);
		} catch (IOException e) {
			// A missing or unreadable file is rethrown as ArchiveWrappedException wrapping the
			// IOException.
			throw new ArchiveWrappedException("Problem reading data", e);
		}
		return decryptData(password, passwordData, raw);
    }

	public synchronized byte[] readBytes(Context context, String fileName) throws IOException {
		return fileStore.readFile(fileName, context);
	}

	/**
	 * On false the previously held Data stays as it was; only a successful parse replaces it.
	 */
	public synchronized boolean decryptData(String password, CipherContext passwordData, byte[] raw) throws ArchiveSecurityException {
		Data recentData = this.cryptReader.decryptAndParse(password, passwordData, raw);
        if (recentData != null) {
        	this.data = recentData;
        	return true;
        } else {
        	return false;
        }
	}

    synchronized void saveData(Context context, CipherContext passwordData, String fileName) {
    	// Encryption needs the password in passwordData, so a context without one is rejected
    	// before any work is done.
    	if (!passwordData.hasPassword()) {
    		throw new IllegalStateException("Password not set when storing data.");
    	}
    	
    	byte[] xmlBytes;
    	ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
    	try {
			GZIPOutputStream dataOut = new GZIPOutputStream(byteOut);
			try {
				this.xmlWriter.write(getData(), dataOut);
				// finish() writes the GZIP trailer into byteOut; without it the compressed bytes
				// would be cut short. close() then ends the deflater, also when the write fails.
				dataOut.finish();
			} finally {
				dataOut.close();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (XmlPullParserException e) {
			throw new RuntimeException(e);
		}
    	// Read only after the GZIP stream is finished and closed, so the buffer holds the complete
    	// compressed output.
    	xmlBytes = byteOut.toByteArray();
    	
    	byte[] archiveBytes;
		try {
			// Any failure up to here is rethrown unchecked before writeBytes runs, so the file on
			// disk is not touched.
			archiveBytes = encryptor.encrypt(xmlBytes, passwordData);
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (GeneralSecurityException e) {
			throw new RuntimeException(e);
		}
    	
    	try {
			writeBytes(context, fileName, archiveBytes);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
    	// The listener fires only after a successful write.
    	changeListener.onDataChanged(context);
    }

	public synchronized void writeBytes(Context context, String fileName,
			byte[] archiveBytes) throws IOException {
		fileWriter.writeFile(archiveBytes, fileName, context);
	}

	synchronized boolean fileExists(Context context, String fileName) {
		return fileStore.exists(fileName, context);
	}

    synchronized void deleteData(Context context, String fileName) {
    	// Dropping the held Data first means a later getData returns an empty set; the boolean
    	// from deleteFile is not checked.
    	data = null;
    	fileStore.deleteFile(fileName, context);
    }

    synchronized void exportDataFile(Context context, String fileName, File file) throws IOException {
    	// Copies the internal file byte for byte, so the encrypted archive is exported as is, not
    	// decrypted.
    	FileUtils.copyFile(fileStore.getFile(fileName, context), file);
    }

    public synchronized void importDataFile(Context context, File file, String fileName)
			throws IOException {
    	FileUtils.copyFile(file, fileStore.getFile(fileName, context));
		// Overwrites the internal data file and notifies the listener; the held Data is not
		// reloaded here.
		changeListener.onDataChanged(context);
	}

	synchronized void exportToFile(File outDir) throws IOException {
        // Uses the field directly rather than getData(), so no empty Data is created here and the
        // value passed can be null if nothing was loaded.
        exporter.export(data, outDir);
    }

	synchronized ImportResult importFromFile(File inDir) throws ImportException {
		return importer.importFile(inDir, data);
	}

	/**
	 * Applies a result from importFromFile to the held Data; nothing is written until saveData
	 * runs.
	 */
	synchronized void applyImport(ImportResult result) {
		importer.applyImport(result, data);
	}

	public synchronized void setChangeListener(ChangeListener listener) {
		if (listener == null) {
			this.changeListener = defaultListener;
		} else {
			changeListener = listener;
		}
	}
}
