/*
 * Serializes a Data graph to UTF-8 XML in the shape DataParser reads: a Data root with one
 * Category per category, each holding Name, optional ImageUri, indexed FieldDefinition elements
 * and Entry elements, followed by Preferences. Entry fields refer to definitions by their position
 * in the category's list rather than by name, so the list order written must match the order read
 * back. The serializer is kept in a field and recreated on each write call.
 */
package org.elbetra.data.xml;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.elbetra.data.Category;
import org.elbetra.data.Data;
import org.elbetra.data.Entry;
import org.elbetra.data.FieldDefinition;
import org.elbetra.data.Preferences;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writer for the XML serialization format. Serializes Data to the given
 * output stream.
 * 
 * Notes about namespaces: the default namespace is bound to the given
 * namespace. No other namespaces!
 * 
 */
public class DataWriter {

	private static final String NAMESPACE = "http://www.data-store.example/ns";

	private XmlSerializer serializer;

	public DataWriter() {
	}

	public void write(Data data, OutputStream outputStream) throws IOException, XmlPullParserException {
		serializer = createSerializer();
		serializer.setOutput(outputStream, "UTF-8");
		writeData(data);
	}

	private void writeData(Data data) throws IOException {
		serializer.startDocument(null, null);
		// Binds the default namespace so element names carry no prefix; attributes use a null
		// namespace and stay unqualified.
		serializer.setPrefix("", NAMESPACE);
		serializer.startTag(NAMESPACE, "Data");
		writeCategories(data.getCategories());
		writePreferences(data.getPreferences());
		serializer.endTag(NAMESPACE, "Data");
		serializer.endDocument();
	}

	private void writeCategories(List<Category> categories) throws IOException {
		for (Category category : categories) {
			serializer.startTag(NAMESPACE, "Category");
			serializer.attribute(null, "id", Integer.toString(category.getId()));
			writeTextElement("Name", category.getName());
			String imageUri = category.getImageUri();
			// ImageUri is optional and left out when null, so the parser leaves it null on
			// reading.
			if (imageUri != null) {
				writeTextElement("ImageUri", imageUri);
			}
			writeFieldDefinitions(category.getFieldDefinitions());
			// Entries get the same definition list so each value key can be turned into its index.
			writeEntries(category.getEntries(), category.getFieldDefinitions());
			serializer.endTag(NAMESPACE, "Category");
		}
	}

	private void writeFieldDefinitions(List<FieldDefinition> fieldDefinitions) throws IOException {
		int index = 0;
		for (FieldDefinition fieldDefinition : fieldDefinitions) {
			serializer.startTag(NAMESPACE, "FieldDefinition");
			// Index counts from 0 in list order, matching the parser check that the index equals
			// the definition's position.
			serializer.attribute(null, "index", Integer.toString(index++));
			if (fieldDefinition.isHidden()) {
				// hidden is written only when true; an absent attribute reads back as false.
				serializer.attribute(null, "hidden", Boolean.TRUE.toString());
			}
			writeTextElement("Name", fieldDefinition.getName());
			serializer.endTag(NAMESPACE, "FieldDefinition");
		}
	}

	private void writeEntries(List<Entry> entries, List<FieldDefinition> fieldDefinitions) throws IOException {
		for (Entry entry : entries) {
			serializer.startTag(NAMESPACE, "Entry");
			writeDateAttribute("dateCreated", entry.getDateCreated());
			writeDateAttribute("dateUpdated", entry.getDateUpdated());
			writeFields(entry.getValues(), fieldDefinitions);
			serializer.endTag(NAMESPACE, "Entry");
		}
	}

	private void writeFields(Map<FieldDefinition, String> values, List<FieldDefinition> fieldDefinitions) throws IOException {
		// Fields are written in map iteration order, which for a HashMap is not definition order;
		// the parser accepts any order because each Field carries its index.
		for (Map.Entry<FieldDefinition, String> entry : values.entrySet()) {
			FieldDefinition fieldDefinition = entry.getKey();
			// indexOf uses equals, which for FieldDefinition is identity, so the key must be the
			// same object held in the list.
			int index = fieldDefinitions.indexOf(fieldDefinition);
			if (index >= 0) {
				String value = entry.getValue();
				serializer.startTag(NAMESPACE, "Field");
				serializer.attribute(null, "index", Integer.toString(index));
				writeTextElement("Value", value);
				serializer.endTag(NAMESPACE, "Field");
			} else {
				// A value keyed by a definition no longer in the list aborts the write;
				// Category.replaceFieldDefinitions removes such keys.
				throw new IllegalArgumentException("FieldDefinition not found for: " + fieldDefinition);
			}
		}
	}

	private void writePreferences(Preferences preferences) throws IOException {
		serializer.startTag(NAMESPACE, "Preferences");

		int categoryId = preferences.getFavoriteCategoryId();
		// Always written, even the -1 default.
		writeTextElement("FavoriteCategoryId", Integer.toString(categoryId));

		Boolean licensed = preferences.getLicensed();
		if (licensed != null) {
			writeTextElement("Licensed", Boolean.toString(licensed));
		}

		serializer.endTag(NAMESPACE, "Preferences");
	}

	private void writeTextElement(String a_elementName, String a_text) throws IOException {
		serializer.startTag(NAMESPACE, a_elementName);
		serializer.text(a_text);
		serializer.endTag(NAMESPACE, a_elementName);
	}

	private void writeDateAttribute(String a_attributeName, Date a_date) throws IOException {
		if (a_date != null) {
			// Stored as epoch milliseconds, the form parseDateAttribute reads back; null dates are
			// omitted.
			long dateTime = a_date.getTime();
			serializer.attribute(null, a_attributeName, Long.toString(dateTime));
		}
	}

	private XmlSerializer createSerializer() throws XmlPullParserException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		return factory.newSerializer();
	}
}
