/*
 * Reads, checks, deletes and locates files in the app's private internal files directory,
 * resolving each plain name against Context.getFilesDir().
 */
package org.elbetra.data.file;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class InternalFileStore {
	
	/**
	 * Loads the whole file into memory; openFileInput throws FileNotFoundException when it is
	 * missing, and the stream is closed even if reading fails.
	 */
	public byte[] readFile(String name, Context context) throws IOException {
		InputStream in = context.openFileInput(name);
		try {
			return IOUtils.toByteArray(in);
		} finally {
			in.close();
		}
	}
	
	public boolean exists(String name, Context context) {
		File file = getFile(name, context);
		// A file that exists but cannot be read counts as absent.
		return file.exists() && file.canRead();
	}
	
	public boolean deleteFile(String fileName, Context context) {
		return context.deleteFile(fileName);
	}
	
	public File getFile(String name, Context context) {
		return new File(context.getFilesDir(), name);
	}
}
