// Stand-in for the Dropbox client library: the API of the app's folder. It is backed by a folder
// of this machine: subfolder "dropbox" of the folder that the system property "cloud.stub.dir"
// names (default "cloud-stub" under java.io.tmpdir). Each file's revision, new on every write,
// is kept in a sidecar under ".meta". Requests need a linked session.
package com.dropbox.client2;

import com.dropbox.client2.android.AndroidAuthSession;
import com.dropbox.client2.exception.DropboxException;
import com.dropbox.client2.exception.DropboxServerException;
import com.dropbox.client2.exception.DropboxUnlinkedException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DropboxAPI<S extends AndroidAuthSession> {

	/** Told the bytes moved once a transfer ends. */
	public interface ProgressListener {
		void onProgress(long bytes, long total);
	}

	/** The metadata entry of a stored file. */
	public static class Entry {
		/** Size in bytes. */
		public long bytes;
		/** Last modified, as "EEE, dd MMM yyyy H:mm:ss Z" in English. */
		public String modified;
		/** Revision, new on every write. */
		public String rev;
	}

	private static final Object lock = new Object();

	private final S session;

	public DropboxAPI(S session) {
		this.session = session;
	}

	public S getSession() {
		return session;
	}

	/**
	 * The metadata of the file at path. No listing is made, so fileLimit, hash and list are
	 * ignored; a rev other than the current one is not found, as no older revisions are kept.
	 */
	public Entry metadata(String path, int fileLimit, String hash, boolean list, String rev) throws DropboxException {
		synchronized (lock) {
			File file = existing(path, rev);
			return entry(file);
		}
	}

	/** Writes the file at path (at rev when not null) to out. */
	public Entry getFile(String path, String rev, OutputStream out, ProgressListener listener) throws DropboxException {
		synchronized (lock) {
			File file = existing(path, rev);
			try {
				long bytes = Files.copy(file.toPath(), out);
				if (listener != null) {
					listener.onProgress(bytes, bytes);
				}
			} catch (IOException e) {
				throw new DropboxException("Download of " + path + " failed", e);
			}
			return entry(file);
		}
	}

	/** Stores length bytes of in at path, overwriting any file there. */
	public Entry putFileOverwrite(String path, InputStream in, long length, ProgressListener listener) throws DropboxException {
		synchronized (lock) {
			File file = resolve(path);
			File part = new File(file.getPath() + ".part");
			try {
				file.getParentFile().mkdirs();
				byte[] buffer = new byte[8192];
				long written = 0;
				OutputStream out = new FileOutputStream(part);
				try {
					while (written < length) {
						int n = in.read(buffer, 0, (int) Math.min(buffer.length, length - written));
						if (n < 0) {
							throw new IOException("Stream ended after " + written + " of " + length + " bytes");
						}
						out.write(buffer, 0, n);
						written += n;
					}
				} finally {
					out.close();
				}
				Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				writeRev(file, nextRev(file));
				if (listener != null) {
					listener.onProgress(written, length);
				}
			} catch (IOException e) {
				part.delete();
				throw new DropboxException("Upload of " + path + " failed", e);
			}
			return entry(file);
		}
	}

	private File existing(String path, String rev) throws DropboxException {
		File file = resolve(path);
		if (!file.isFile() || (rev != null && !rev.equals(readRev(file)))) {
			throw new DropboxServerException(404, "Path not found: " + path);
		}
		return file;
	}

	private File resolve(String path) throws DropboxException {
		if (!session.isLinked()) {
			throw new DropboxUnlinkedException("The session is not linked.");
		}
		String relative = path.startsWith("/") ? path.substring(1) : path;
		if (relative.isEmpty() || relative.startsWith(".meta") || relative.contains("..")) {
			throw new DropboxServerException(400, "Invalid path: " + path);
		}
		return new File(root(), relative);
	}

	private static File root() {
		String dir = System.getProperty("cloud.stub.dir",
				new File(System.getProperty("java.io.tmpdir"), "cloud-stub").getPath());
		return new File(dir, "dropbox");
	}

	private static File revFile(File file) {
		String relative = root().toPath().relativize(file.toPath()).toString();
		return new File(new File(root(), ".meta"), relative + ".rev");
	}

	private static String readRev(File file) throws DropboxException {
		File revFile = revFile(file);
		try {
			return revFile.isFile() ? new String(Files.readAllBytes(revFile.toPath()), StandardCharsets.UTF_8) : "0";
		} catch (IOException e) {
			throw new DropboxException("Cannot read the revision of " + file, e);
		}
	}

	/** The revisions count up in hex. */
	private static String nextRev(File file) throws DropboxException {
		return Long.toHexString(Long.parseLong(readRev(file), 16) + 1);
	}

	private static void writeRev(File file, String rev) throws IOException {
		File revFile = revFile(file);
		revFile.getParentFile().mkdirs();
		Files.write(revFile.toPath(), rev.getBytes(StandardCharsets.UTF_8));
	}

	private static Entry entry(File file) throws DropboxException {
		SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy H:mm:ss Z", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		Entry entry = new Entry();
		entry.bytes = file.length();
		entry.modified = format.format(new Date(file.lastModified()));
		entry.rev = readRev(file);
		return entry;
	}
}
