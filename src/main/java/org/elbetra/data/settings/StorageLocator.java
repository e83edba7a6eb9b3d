/*
 * Resolves paths under the external storage root at Android/data/<package>/files, either for the
 * running app's package or for a given one. Getters without Created in their name only build File
 * objects; the Created variants also make the directory and throw IOException when that fails.
 */
package org.elbetra.data.settings;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

final class StorageLocator {
	
	private static final StorageLocator instance = new StorageLocator();
	
	private StorageLocator() {
		// singleton
	}
	
	public static StorageLocator getInstance() {
		return instance;
	}
	
	boolean isExternalStorageMounted() {
		// True only for the read-write mounted state; read-only media count as unmounted.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
	
	File getPackageFile(Context context, String packageName, String fileName) {
        File dir = getExternalPackageDir(context, packageName);
        return new File(dir, fileName);
	}

	File getFileInDirectory(Context context, String fileName) {
		File dir = getOwnPackageDir(context);
		return new File (dir, fileName);
	}
	
	File getCreatedFile(Context context, String fileName) throws IOException {
        File dir = getOwnPackageDir(context);
        ensureDirectory(dir);
        return new File(dir, fileName);
	}

	File getCsvDir(Context context) {
		File dir = getOwnPackageDir(context);
		// For package a.b this is <external root>/Android/data/a.b/files/csv.
		return new File(dir, "csv");
	}

	File getCreatedCsvDir(Context context) throws IOException {
		File outDir = getCsvDir(context);
		ensureDirectory(outDir);
		return outDir;
	}
	
	
	private File getExternalPackageDir(Context context, String packageName) {
        File external = Environment.getExternalStorageDirectory();
        // Same layout as getOwnPackageDir but for the package name passed in rather than the
        // running app's.
        return new File(external, "/Android/data/" + packageName + "/files");
	}

	private File getOwnPackageDir(Context context) {
		String packageName = context.getPackageName();
        File external = Environment.getExternalStorageDirectory();
        return new File(external, "/Android/data/" + packageName + "/files");
	}
	

	private void ensureDirectory(File dir) throws IOException {
		// mkdirs also creates missing parent directories; a false result becomes an IOException
		// naming the path.
		if (!dir.exists()) {
            if (!dir.mkdirs()) {
                throw new IOException("Could not create directory: " + dir);
            }
        }
	}
}
