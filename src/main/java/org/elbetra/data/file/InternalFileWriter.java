/*
 * Writes a byte array as a private internal app file and closes the stream even when the write
 * fails.
 */
package org.elbetra.data.file;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public class InternalFileWriter {
	
	public void writeFile(byte[] data, String name, Context context) throws IOException {
		OutputStream dataOut = openOutputStream(name, context);
		try {
			dataOut.write(data);
		} finally {
			dataOut.close();
		}
	}

	private OutputStream openOutputStream(String name, Context context) throws FileNotFoundException {
		// MODE_PRIVATE replaces an existing file's contents rather than appending to them.
		return context.openFileOutput(name, Context.MODE_PRIVATE);
	}

}
