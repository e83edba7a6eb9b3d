// Stand-in for the Dropbox client library: the API of the app's folder. It is backed by a folder
// of this machine: subfolder "dropbox" of the folder that the system property "cloud.stub.dir"
// names (default "cloud-stub" under java.io.tmpdir). Each file's revision, new on every write,
// is kept in a sidecar under ".meta". Requests need a linked session.
package com.dropbox.client2;

import com.dropbox.client2.a.a;
import com.dropbox.client2.a.g;
import com.dropbox.client2.a.i;
import com.dropbox.client2.android.AndroidAuthSession;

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

	private static final Object lock = new Object();

	private final S session;

	public DropboxAPI(S session) {
		this.session = session;
	}

	public S a() {
		return session;
	}

	/**
	 * The metadata of the file at path. No listing is made, so fileLimit, hash and list are
	 * ignored; a rev other than the current one is not found, as no older revisions are kept.
	 */
	public f a(String path, int fileLimit, String hash, boolean list, String rev) throws a {
		synchronized (lock) {
			File file = existing(path, rev);
			return entry(file);
		}
	}

	/** Writes the file at path (at rev when not null) to out. */
	public f a(String path, String rev, OutputStream out, ProgressListener listener) throws a {
		synchronized (lock) {
			File file = existing(path, rev);
			try {
				long bytes = Files.copy(file.toPath(), out);
				if (listener != null) {
					listener.onProgress(bytes, bytes);
				}
			} catch (IOException e) {
				throw new a("Download of " + path + " failed", e);
			}
			return entry(file);
		}
	}

	/** Stores length bytes of in at path, overwriting any file there. */
	public f a(String path, InputStream in, long length, ProgressListener listener) throws a {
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
				throw new a("Upload of " + path + " failed", e);
			}
			return entry(file);
		}
	}

	private File existing(String path, String rev) throws a {
		File file = resolve(path);
		if (!file.isFile() || (rev != null && !rev.equals(readRev(file)))) {
			throw new g(404, "Path not found: " + path);
		}
		return file;
	}

	private File resolve(String path) throws a {
		if (!session.h()) {
			throw new i("The session is not linked.");
		}
		String relative = path.startsWith("/") ? path.substring(1) : path;
		if (relative.isEmpty() || relative.startsWith(".meta") || relative.contains("..")) {
			throw new g(400, "Invalid path: " + path);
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

	private static String readRev(File file) throws a {
		File revFile = revFile(file);
		try {
			return revFile.isFile() ? new String(Files.readAllBytes(revFile.toPath()), StandardCharsets.UTF_8) : "0";
		} catch (IOException e) {
			throw new a("Cannot read the revision of " + file, e);
		}
	}

	/** The revisions count up in hex. */
	private static String nextRev(File file) throws a {
		return Long.toHexString(Long.parseLong(readRev(file), 16) + 1);
	}

	private static void writeRev(File file, String rev) throws IOException {
		File revFile = revFile(file);
		revFile.getParentFile().mkdirs();
		Files.write(revFile.toPath(), rev.getBytes(StandardCharsets.UTF_8));
	}

	private static f entry(File file) throws a {
		SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy H:mm:ss Z", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		f entry = new f();
		entry.a = file.length();
		entry.e = format.format(new Date(file.lastModified()));
		entry.k = readRev(file);
		return entry;
	}
}
