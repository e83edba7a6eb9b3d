/*
 * Checks the vault's storage format and its CSV round trip on the two-category wallet that
 * wallet() builds. The save helper writes XML into GZIP, then encrypts it with a copied
 * CipherContext. CryptReader must read that back for the first spec of every Algorithm, and it
 * must return null for a wrong password. The CSV tests export to a temporary directory and import
 * into a Data. The last test fills the target so that the import goes past the category limit.
 */
package org.elbetra.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

import org.elbetra.data.cipher.Algorithm;
import org.elbetra.data.cipher.CipherSpec;
import org.elbetra.data.crypto.ArchiveEncryptor;
import org.elbetra.data.crypto.CipherContext;
import org.elbetra.data.csv.CsvExporter;
import org.elbetra.data.csv.CsvImporter;
import org.elbetra.data.csv.ErrorType;
import org.elbetra.data.csv.ImportException;
import org.elbetra.data.csv.ImportResult;
import org.elbetra.data.settings.CryptReader;
import org.elbetra.data.xml.DataWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The vault's file format and its CSV export and import. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

	/**
	 * Holds a backslash, a space, double quotes, a comma, a newline and a trailing backslash, so
	 * both CSV quoting and XML escaping must survive a round trip.
	 */
	static final String TRICKY = "pa\\ss \"quoted\",\nnext line\\";

	/** Two categories, the second with a hidden field, as the app keeps them. */
	static Data wallet() {
		Data data = new Data();
		// nextId gives each category its own id from the same Data.
		Category mail = new Category("Mail", data.nextId(), null);
		FieldDefinition address = new FieldDefinition("Address");
		// The second argument marks the field hidden, which the read-back test checks on
		// definition index 1.
		FieldDefinition secret = new FieldDefinition("Password", true);
		mail.getFieldDefinitions().add(address);
		mail.getFieldDefinitions().add(secret);
		Entry entry = new Entry(mail);
		// Values are keyed by the FieldDefinition object, so reading a value needs the definition
		// instance from the same Data.
		entry.getValues().put(address, "me@example.org");
		entry.getValues().put(secret, TRICKY);
		mail.getEntries().add(entry);
		Category notes = new Category("Notes", data.nextId(), null);
		FieldDefinition text = new FieldDefinition("Text");
		notes.getFieldDefinitions().add(text);
		Entry note = new Entry(notes);
		note.getValues().put(text, "hello");
		notes.getEntries().add(note);
		// Added in this order, so Mail is category 0 once the vault is read back.
		data.getCategories().add(mail);
		data.getCategories().add(notes);
		return data;
	}

	/** XML, GZIP and encryption, as DataStore.saveData does. */
	private static byte[] save(Data data, CipherSpec spec, String password) throws Exception {
		// A copy, so setting the password and algorithm leaves the shared instance unchanged for
		// the other iterations and tests.
		CipherContext context = CipherContext.getInstance().copy();
		context.setPassword(password, null);
		context.setAlgorithm(spec);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		GZIPOutputStream zip = new GZIPOutputStream(bytes);
		new DataWriter().write(data, zip);
		// finish() writes the GZIP trailer without closing the byte stream, so toByteArray sees
		// the complete archive.
		zip.finish();
		return new ArchiveEncryptor().encrypt(bytes.toByteArray(), context);
	}

	private static CipherSpec firstSpec(Algorithm algorithm) {
		// Returns the first matching spec in the order getAvailableAlgorithms lists them.
		for (CipherSpec spec : CipherContext.getInstance().getAvailableAlgorithms()) {
			if (spec.getAlgorithm() == algorithm) {
				return spec;
			}
		}
		// Fails the test if an Algorithm value has no available spec.
		throw new AssertionError("no spec for " + algorithm);
	}

	@Test
	public void walletIsReadBackWithItsPasswordForEachAlgorithmFamily() throws Exception {
		for (Algorithm algorithm : Algorithm.values()) {
			byte[] raw = save(wallet(), firstSpec(algorithm), "right password");

			// A fresh context copy for each read, so no password or spec is left over from save.
			Data back = new CryptReader().decryptAndParse("right password", CipherContext.getInstance().copy(), raw);
			assertNotNull(algorithm.name(), back);
			assertEquals(2, back.getCategories().size());
			Category mail = back.getCategories().get(0);
			assertTrue(mail.getFieldDefinitions().get(1).isHidden());
			// Looks the value up with the read-back Data's own definition, since values are keyed
			// by the definition object.
			assertEquals(TRICKY, mail.getEntries().get(0).getValues().get(mail.getFieldDefinitions().get(1)));

			// A wrong password gives null rather than an exception.
			assertNull(new CryptReader().decryptAndParse("wrong password", CipherContext.getInstance().copy(), raw));
		}
	}

	@Test
	public void csvExportThenImportGivesBackTheSameValues() throws Exception {
		File dir = Files.createTempDirectory("csv").toFile();
		new CsvExporter().export(wallet(), dir);

		Data target = new Data();
		CsvImporter importer = new CsvImporter();
		// importFile only parses the files and checks them against the target; applyImport then
		// adds the result to it.
		ImportResult result = importer.importFile(dir, target);
		importer.applyImport(result, target);

		assertEquals(2, target.getCategories().size());
		// Looked up by name, because the imported categories get ids from the target Data.
		Category mail = Category.findByName("Mail", target.getCategories());
		FieldDefinition secret = FieldDefinition.findByName("Password", mail.getFieldDefinitions());
		assertEquals(TRICKY, mail.getEntries().get(0).getValues().get(secret));
	}

	@Test
	public void importPastTheCategoryLimitFails() throws Exception {
		File dir = Files.createTempDirectory("csv").toFile();
		new CsvExporter().export(wallet(), dir);
		Data full = new Data();
		// 29 categories plus the 2 exported ones makes 31, past the limit, while the round trip's
		// 2 stay within it.
		for (int i = 0; i < 29; i++) {
			full.getCategories().add(new Category("C" + i, full.nextId(), null));
		}
		try {
			// importFile checks the count before applyImport, so nothing is added when it throws.
			new CsvImporter().importFile(dir, full);
			// Reached only if no exception was thrown.
			fail();
		} catch (ImportException e) {
			assertEquals(ErrorType.MAX_CATEGORIES, e.getType());
		}
	}
}
