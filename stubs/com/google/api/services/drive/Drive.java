// Stand-in for the Drive client library: the Drive service, backed by the folder its transport
// names. A file is kept as its content, named by the file's id, and a sidecar "<id>.properties"
// holding its metadata; md5Checksum, fileSize and modifiedDate are worked out on every write.
// list().setQ(q) parses the query: the clauses "title", "mimeType" (= or != a quoted value),
// "trashed", "hidden" (= or != true/false) and "'<id>' in parents", joined by " and ".
// Requests are refused (UserRecoverableAuthIOException) while the credential has no account.
package com.google.api.services.drive;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.ByteArrayContent;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.api.services.drive.model.ParentReference;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Properties;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

public class Drive {

	private static final Object lock = new Object();
	private static final String ROOT = "root";

	private final HttpTransport transport;
	private final GoogleAccountCredential credential;

	private Drive(HttpTransport transport, GoogleAccountCredential credential) {
		this.transport = transport;
		this.credential = credential;
	}

	public static class Builder {

		private final HttpTransport transport;
		private final GoogleAccountCredential credential;

		/**
		 * The JSON factory is ignored in this stub, whereas the real builder uses it to parse the
		 * service's JSON answers.
		 */
		public Builder(HttpTransport transport, GsonFactory jsonFactory,
				GoogleAccountCredential credential) {
			this.transport = transport;
			this.credential = credential;
		}

		public Drive build() {
			return new Drive(transport, credential);
		}
	}

	public Files files() {
		return new Files();
	}

	public HttpRequestFactory getRequestFactory() {
		return new HttpRequestFactory(transport, credential);
	}

	/** A request to the service. */
	public interface Call<T> {
		T execute() throws IOException;
	}

	public class Files {

		public List list() {
			return new List();
		}

		public Call<File> get(String id) {
			return () -> {
				synchronized (lock) {
					checkAccount();
					return load(id);
				}
			};
		}

		/** Stores a new file, in the root folder unless the file names its parents. */
		public Call<File> insert(File file, ByteArrayContent content) {
			return () -> {
				synchronized (lock) {
					checkAccount();
					java.util.List<ParentReference> parents = new ArrayList<ParentReference>();
					parents.add(new ParentReference().setId(ROOT).setIsRoot(true));
					File stored = new File().setId(UUID.randomUUID().toString().replace("-", ""))
							.setLabels(new File.Labels()).setParents(parents);
					return store(merge(stored, file), content);
				}
			};
		}

		/** Overwrites the file's content and the metadata that file sets. */
		public Call<File> update(String id, File file, ByteArrayContent content) {
			return () -> {
				synchronized (lock) {
					checkAccount();
					return store(merge(load(id), file), content);
				}
			};
		}

		public class List implements Call<FileList> {

			private String q;

			public List setQ(String q) {
				this.q = q;
				return this;
			}

			@Override
			public FileList execute() throws IOException {
				synchronized (lock) {
					checkAccount();
					java.util.List<Predicate<File>> clauses = q != null ? parseQuery(q)
							: new ArrayList<Predicate<File>>();
					java.util.List<File> items = new ArrayList<File>();
					// Every match is returned in one FileList, with no paging, unlike the real
					// list call, which answers in pages.
					java.io.File[] sidecars = root().listFiles((dir, name) -> name.endsWith(".properties"));
					for (int i = 0; sidecars != null && i < sidecars.length; i++) {
						File file = read(sidecars[i]);
						if (clauses.stream().allMatch(clause -> clause.test(file))) {
							items.add(file);
						}
					}
					return new FileList(items);
				}
			}
		}
	}

	private void checkAccount() throws UserRecoverableAuthIOException {
		if (credential.getSelectedAccountName() == null) {
			throw new UserRecoverableAuthIOException("No account is selected.", credential.newChooseAccountIntent());
		}
	}

	private java.io.File root() {
		return transport.getRoot();
	}

	private File load(String id) throws IOException {
		java.io.File sidecar = new java.io.File(root(), id + ".properties");
		if (id == null || !id.matches("[0-9a-f]+") || !sidecar.isFile()) {
			throw new GoogleJsonResponseException(404, "File not found: " + id);
		}
		return read(sidecar);
	}

	private static File merge(File stored, File changes) {
		if (changes.getTitle() != null) {
			stored.setTitle(changes.getTitle());
		}
		if (changes.getDescription() != null) {
			stored.setDescription(changes.getDescription());
		}
		if (changes.getMimeType() != null) {
			stored.setMimeType(changes.getMimeType());
		}
		if (changes.getLabels() != null) {
			stored.setLabels(changes.getLabels());
		}
		if (changes.getParents() != null) {
			stored.setParents(changes.getParents());
		}
		return stored;
	}

	/** Writes the content (none keeps the stored one) and then the sidecar. */
	private File store(File file, ByteArrayContent content) throws IOException {
		java.io.File root = root();
		root.mkdirs();
		java.io.File data = new java.io.File(root, file.getId());
		if (content != null || !data.isFile()) {
			byte[] bytes = content != null ? content.getBytes() : new byte[0];
			java.io.File part = new java.io.File(root, file.getId() + ".part");
			java.nio.file.Files.write(part.toPath(), bytes);
			java.nio.file.Files.move(part.toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
			file.setMd5Checksum(md5(bytes)).setFileSize((long) bytes.length);
		}
		long modified = System.currentTimeMillis();
		if (file.getModifiedDate() != null && file.getModifiedDate().getValue() >= modified) {
			modified = file.getModifiedDate().getValue() + 1;
		}
		// The download link is a file: URI of the local content copy, not an https link as the
		// real service gives, so only the stub request factory can open it.
		file.setModifiedDate(new DateTime(modified)).setDownloadUrl(data.toURI().toString());
		write(file, new java.io.File(root, file.getId() + ".properties"));
		return file;
	}

	private static String md5(byte[] bytes) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException ex) {
			throw new IllegalStateException(ex);
		}
	}

	private static void write(File file, java.io.File sidecar) throws IOException {
		Properties p = new Properties();
		String[][] values = { { "title", file.getTitle() }, { "description", file.getDescription() },
				{ "mimeType", file.getMimeType() }, { "id", file.getId() }, { "downloadUrl", file.getDownloadUrl() },
				{ "fileSize", String.valueOf(file.getFileSize()) },
				{ "modifiedDate", String.valueOf(file.getModifiedDate().getValue()) },
				{ "md5Checksum", file.getMd5Checksum() },
				{ "trashed", String.valueOf(file.getLabels().getTrashed()) },
				{ "restricted", String.valueOf(file.getLabels().getRestricted()) },
				{ "hidden", String.valueOf(file.getLabels().getHidden()) } };
		for (String[] value : values) {
			if (value[1] != null) {
				p.setProperty(value[0], value[1]);
			}
		}
		StringBuilder parents = new StringBuilder();
		for (ParentReference parent : file.getParents()) {
			parents.append(parents.length() > 0 ? "," : "").append(parent.getIsRoot() ? ROOT : parent.getId());
		}
		p.setProperty("parents", parents.toString());
		java.io.File part = new java.io.File(sidecar.getPath() + ".part");
		try (OutputStream out = java.nio.file.Files.newOutputStream(part.toPath())) {
			p.store(out, null);
		}
		java.nio.file.Files.move(part.toPath(), sidecar.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	private static File read(java.io.File sidecar) throws IOException {
		Properties p = new Properties();
		try (InputStream in = java.nio.file.Files.newInputStream(sidecar.toPath())) {
			p.load(in);
		}
		java.util.List<ParentReference> parents = new ArrayList<ParentReference>();
		for (String id : p.getProperty("parents", "").split(",")) {
			if (!id.isEmpty()) {
				parents.add(new ParentReference().setId(id).setIsRoot(ROOT.equals(id)));
			}
		}
		File.Labels labels = new File.Labels().setTrashed(Boolean.parseBoolean(p.getProperty("trashed")))
				.setRestricted(Boolean.parseBoolean(p.getProperty("restricted")))
				.setHidden(Boolean.parseBoolean(p.getProperty("hidden")));
		return new File().setTitle(p.getProperty("title")).setDescription(p.getProperty("description"))
				.setMimeType(p.getProperty("mimeType")).setId(p.getProperty("id"))
				.setDownloadUrl(p.getProperty("downloadUrl")).setFileSize(Long.valueOf(p.getProperty("fileSize")))
				.setModifiedDate(new DateTime(Long.parseLong(p.getProperty("modifiedDate"))))
				.setMd5Checksum(p.getProperty("md5Checksum")).setLabels(labels).setParents(parents);
	}

	/** A quoted value, or a word or operator outside quotes. */
	private static class Token {
		final String text;
		final boolean quoted;

		Token(String text, boolean quoted) {
			this.text = text;
			this.quoted = quoted;
		}
	}

	/**
	 * Only these clauses joined by "and" are understood here; "or", "not", "contains" and date
	 * comparisons, which the real query language accepts, fail in this stub with status 400.
	 */
	private static java.util.List<Predicate<File>> parseQuery(String q) throws IOException {
		java.util.List<Token> tokens = tokenize(q);
		java.util.List<Predicate<File>> clauses = new ArrayList<Predicate<File>>();
		int i = 0;
		while (true) {
			Token first = token(tokens, i++, q);
			if (first.quoted) {
				if (!isWord(token(tokens, i++, q), "in") || !isWord(token(tokens, i++, q), "parents")) {
					throw invalid(q);
				}
				String id = first.text;
				clauses.add(file -> file.getParents().stream().anyMatch(parent -> id.equals(parent.getId())));
			} else {
				Token op = token(tokens, i++, q);
				Token value = token(tokens, i++, q);
				boolean equal = isWord(op, "=");
				if (!equal && !isWord(op, "!=")) {
					throw invalid(q);
				}
				Function<File, Object> field;
				switch (first.text) {
				case "title" :
					field = File::getTitle;
					break;
				case "mimeType" :
					field = File::getMimeType;
					break;
				case "trashed" :
					field = file -> file.getLabels().getTrashed();
					break;
				case "hidden" :
					field = file -> file.getLabels().getHidden();
					break;
				default :
					throw invalid(q);
				}
				boolean flag = first.text.equals("trashed") || first.text.equals("hidden");
				if (flag == value.quoted || (flag && !isWord(value, "true") && !isWord(value, "false"))) {
					throw invalid(q);
				}
				Object expected = flag ? (Object) Boolean.valueOf(value.text) : value.text;
				clauses.add(file -> Objects.equals(field.apply(file), expected) == equal);
			}
			if (i == tokens.size()) {
				return clauses;
			}
			if (!isWord(token(tokens, i++, q), "and")) {
				throw invalid(q);
			}
		}
	}

	/** Splits q into tokens; a quoted value must be followed by a space or the end. */
	private static java.util.List<Token> tokenize(String q) throws IOException {
		java.util.List<Token> tokens = new ArrayList<Token>();
		int i = 0;
		while (i < q.length()) {
			char c = q.charAt(i);
			if (Character.isWhitespace(c)) {
				i++;
			} else if (c == '\'') {
				StringBuilder text = new StringBuilder();
				for (i++; i < q.length() && q.charAt(i) != '\''; i++) {
					if (q.charAt(i) == '\\' && i + 1 < q.length()) {
						i++;
					}
					text.append(q.charAt(i));
				}
				if (i++ >= q.length() || (i < q.length() && !Character.isWhitespace(q.charAt(i)))) {
					throw invalid(q);
				}
				tokens.add(new Token(text.toString(), true));
			} else if (c == '=' || q.startsWith("!=", i)) {
				String op = c == '=' ? "=" : "!=";
				tokens.add(new Token(op, false));
				i += op.length();
			} else {
				int start = i;
				while (i < q.length() && Character.isLetterOrDigit(q.charAt(i))) {
					i++;
				}
				if (i == start) {
					throw invalid(q);
				}
				tokens.add(new Token(q.substring(start, i), false));
			}
		}
		return tokens;
	}

	private static Token token(java.util.List<Token> tokens, int i, String q) throws IOException {
		if (i >= tokens.size()) {
			throw invalid(q);
		}
		return tokens.get(i);
	}

	private static boolean isWord(Token token, String word) {
		return !token.quoted && token.text.equals(word);
	}

	private static IOException invalid(String q) {
		return new GoogleJsonResponseException(400, "Invalid query: " + q);
	}
}
