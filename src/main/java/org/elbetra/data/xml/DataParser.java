/*
 * Reads the XML produced by DataWriter into a new Data graph with a pull parser, dispatching start
 * tags, end tags and text to handlers. A stack of open element names enforces nesting: each start
 * tag checks the element on top before pushing itself, and each end tag must match the top. Fields
 * such as currentCategory and currentFieldDefinition carry the objects being filled between
 * events, so the handlers depend on document order. After the last event the id counter in Data is
 * set one past the highest category id.
 */
package org.elbetra.data.xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import org.elbetra.data.Category;
import org.elbetra.data.Data;
import org.elbetra.data.Entry;
import org.elbetra.data.FieldDefinition;
import org.elbetra.data.Preferences;
import org.elbetra.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Parser for the XML serialization format.
 */
public class DataParser {

	/**
	 * Local names accepted; any other start or end tag fails at once.
	 */
	private static final String[] knownElements = new String[] { "Category", "Data", "Entry", "Field", "FieldDefinition", "ImageUri", "Name",
			"Preferences", "FavoriteCategoryId", "Licensed", "Value" };

	private static final Set<String> knownElementSet = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(knownElements)));

	/**
	 * Names of open elements, root at the bottom; handleText reads the top and the one under it.
	 */
	private Stack<String> elementStack;

	private XmlPullParser parser;

	// data structures
	private Data data;
	/**
	 * Shortcut to data's category list, filled as Category elements open.
	 */
	private List<Category> categories;
	private Category currentCategory;
	private List<FieldDefinition> currentFieldDefinitions;
	/**
	 * Used in two roles: the definition being built inside FieldDefinition, and the definition
	 * that a Field's Value belongs to.
	 */
	private FieldDefinition currentFieldDefinition;
	private List<Entry> currentEntries;
	private Entry currentEntry;
	private Preferences currentPreferences;

	/**
	 * Try to parse data from the supplied stream. Any exception is rethrown
	 * unchanged.
	 */
	public Data parse(InputStream inputStream) throws XmlPullParserException, IOException {
		// Any failure, including NumberFormatException from numeric text, leaves through
		// sneakyThrow unwrapped, so callers can tell the declared exceptions apart.
		try {
			// State is reset per call; since it lives in fields, one instance handles one parse at
			// a time.
			elementStack = new Stack<String>();
			parser = createParser();
			parser.setInput(inputStream, "UTF-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					handleStartTag();
				} else if (eventType == XmlPullParser.END_TAG) {
					handleEndTag();
				} else if (eventType == XmlPullParser.TEXT) {
					handleText();
				}
				eventType = parser.next();
			}
			// A document that ends with elements still open is rejected, naming the innermost one.
			if (!elementStack.isEmpty()) {
				failMissingEndTag(elementStack.peek());
			}
			// Starting at 0, a file without categories yields nextId 1, and ids 2 and 5 yield 6.
			int maxId = 0;
			for (Category category : data.getCategories()) {
				maxId = Math.max(maxId, category.getId());
			}
			data.setNextId(maxId + 1);
			return data;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	private void handleStartTag() throws XmlPullParserException {
		String tagName = parser.getName();
		if (!knownElementSet.contains(tagName)) {
			failUnknownElement(tagName);
		}

		if ("Data".equals(tagName)) {
			// Data is accepted only as the root, when the stack is empty.
			if (elementStack.isEmpty()) {
				elementStack.push("Data");
				data = new Data();
				categories = data.getCategories();
			} else {
				failWrongPlace(tagName);
			}
		} else if ("Category".equals(tagName)) {
			// When the stack is empty, peek throws EmptyStackException, so any known root other
			// than Data fails with that exception.
			if ("Data".equals(elementStack.peek())) {
				elementStack.push("Category");
				String categoryId = getAttribute(parser, "id");
				if (categoryId != null) {
					// A non-numeric id throws NumberFormatException, which parse rethrows as is.
					int id = Integer.parseInt(categoryId);
					currentCategory = new Category();
					currentCategory.setId(id);
					currentFieldDefinitions = currentCategory.getFieldDefinitions();
					currentEntries = currentCategory.getEntries();
					// The category is added before its Name is read, so its name stays null until
					// that text arrives.
					categories.add(currentCategory);
				} else {
					failMissingAttribute("Category", "id");
				}
			} else {
				failWrongPlace(tagName);
			}
		} else if ("ImageUri".equals(tagName)) {
			if ("Category".equals(elementStack.peek())) {
				elementStack.push("ImageUri");
			} else {
				failWrongPlace(tagName);
			}
		} else if ("FieldDefinition".equals(tagName)) {
			if ("Category".equals(elementStack.peek())) {
				elementStack.push("FieldDefinition");
				// The definition is appended before its index is checked, so the index must equal
				// its position: the third definition needs index 2.
				currentFieldDefinition = new FieldDefinition(null);
				currentFieldDefinitions.add(currentFieldDefinition);

				String indexString = getAttribute(parser, "index");
				if (indexString != null) {
					int index = Integer.parseInt(indexString);
					if (index != currentFieldDefinitions.size() - 1) {
						throw new XmlPullParserException("Invalid index attribute. Expected '" + currentFieldDefinitions.size() + "', got:  '" + indexString + "'.");
					}
				} else {
					failMissingAttribute("Entry", "index");
				}

				String hiddenString = getAttribute(parser, "hidden");
				if (hiddenString != null) {
					// Boolean.valueOf is true only for "true" ignoring case; any other text gives
					// false.
					currentFieldDefinition.setHidden(Boolean.valueOf(hiddenString));
				}

			} else {
				failWrongPlace(tagName);
			}
		} else if ("Entry".equals(tagName)) {
			if ("Category".equals(elementStack.peek())) {
				elementStack.push("Entry");
				currentEntry = new Entry(currentCategory);
				currentEntries.add(currentEntry);
				// Dates are optional; absent or empty attributes leave them null.
				currentEntry.setDateCreated(parseDateAttribute(parser, "dateCreated"));
				currentEntry.setDateUpdated(parseDateAttribute(parser, "dateUpdated"));
			} else {
				failWrongPlace(tagName);
			}
		} else if ("Field".equals(tagName)) {
			if ("Entry".equals(elementStack.peek())) {
				elementStack.push("Field");
				String indexString = getAttribute(parser, "index");
				if (indexString != null) {
					// Resolves the index against definitions already read, so definitions must
					// come before entries; an out-of-range index throws IndexOutOfBoundsException.
					currentFieldDefinition = currentFieldDefinitions.get(Integer.parseInt(indexString));
				} else {
					failMissingAttribute("Entry", "index");
				}
			} else {
				failWrongPlace(tagName);
			}
		} else if ("Name".equals(tagName)) {
			// Name is valid under Category or FieldDefinition; handleText picks the target from
			// the parent.
			if ("Category".equals(elementStack.peek())) {
				elementStack.push("Name");
			} else if ("FieldDefinition".equals(elementStack.peek())) {
				elementStack.push("Name");
			} else {
				failWrongPlace(tagName);
			}
		} else if ("Value".equals(tagName)) {
			if ("Field".equals(elementStack.peek())) {
				elementStack.push("Value");
			} else {
				failWrongPlace(tagName);
			}
		} else if ("Preferences".equals(tagName)) {
			if ("Data".equals(elementStack.peek())) {
				elementStack.push("Preferences");
				// Uses data's own lazily created Preferences, so values land directly in the
				// result.
				currentPreferences = data.getPreferences();
			} else {
				failWrongPlace(tagName);
			}
		} else if ("FavoriteCategoryId".equals(tagName)) {
			if ("Preferences".equals(elementStack.peek())) {
				elementStack.push("FavoriteCategoryId");
			} else {
				failWrongPlace(tagName);
			}
		} else if ("Licensed".equals(tagName)) {
			if ("Preferences".equals(elementStack.peek())) {
				elementStack.push("Licensed");
			} else {
				failWrongPlace(tagName);
			}
		} else {
			failUnknownElement(tagName);
		}
	}

	private void handleEndTag() throws XmlPullParserException {
		String tagName = parser.getName();
		if (knownElementSet.contains(tagName)) {
			// Only the innermost open element may close; its name is then popped.
			if (tagName.equals(elementStack.peek())) {
				elementStack.pop();
			} else {
				failWrongEndTag(tagName);
			}
		} else {
			failUnknownElement(tagName);
		}
	}

	private void handleText() throws XmlPullParserException {
		String text = parser.getText();
		// Text in elements with no matching branch, such as whitespace between tags, is ignored.
		String currentElement = elementStack.peek();
		if ("Name".equals(currentElement)) {
			// Name is only pushed above Category or FieldDefinition, so the stack holds at least
			// two elements here.
			String parentElement = elementStack.get(elementStack.size() - 2);
			if ("Category".equals(parentElement)) {
				currentCategory.setName(text);
			} else if ("FieldDefinition".equals(parentElement)) {
				currentFieldDefinition.setName(text);
			} else {
				failInvalidText(currentElement);
			}
		} else if ("Value".equals(currentElement)) {
			// Stores under the definition chosen by the enclosing Field; repeated Field indices
			// overwrite the earlier value.
			currentEntry.getValues().put(currentFieldDefinition, text);
		} else if ("ImageUri".equals(currentElement)) {
			currentCategory.setImageUri(text);
		} else if ("FavoriteCategoryId".equals(currentElement)) {
			// Non-numeric text throws NumberFormatException.
			currentPreferences.setFavoriteCategoryId(Integer.parseInt(text));
		} else if ("Licensed".equals(currentElement)) {
			currentPreferences.setLicensed(Boolean.valueOf(text));
		}
	}

	private XmlPullParser createParser() throws XmlPullParserException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		// With namespaces on, getName returns local names, so the default namespace that
		// DataWriter declares does not affect matching.
		factory.setNamespaceAware(true);
		return factory.newPullParser();
	}

	private Date parseDateAttribute(XmlPullParser parser, String a_attributeName) {
		String dateTime = getAttribute(parser, a_attributeName);
		// The attribute holds milliseconds since the epoch, as DataWriter writes it; empty or
		// absent gives null.
		if (!StringUtils.isEmpty(dateTime)) {
			long dateTimeLong = Long.parseLong(dateTime);
			return new Date(dateTimeLong);
		} else {
			return null;
		}
	}

	private String getAttribute(XmlPullParser parser, String a_attributeName) {
		// Matches by name only, ignoring namespace; the first match wins, and absent gives null.
		int count = parser.getAttributeCount();
		for (int i = 0; i < count; i++) {
			if (a_attributeName.equals(parser.getAttributeName(i))) {
				return parser.getAttributeValue(i);
			}
		}
		return null;
	}

	private void failWrongPlace(String a_tagName) throws XmlPullParserException {
		throw new XmlPullParserException("Found element '" + a_tagName + "' in wrong place.");
	}

	private void failWrongEndTag(String a_tagName) throws XmlPullParserException {
		throw new XmlPullParserException("End of element '" + a_tagName + "' is in wrong place.");
	}

	private void failMissingAttribute(String a_elementName, String a_attributeName) throws XmlPullParserException {
		throw new XmlPullParserException("Expected attribute '" + a_attributeName + "' in the element '" + a_elementName + "'.");
	}

	private void failUnknownElement(String a_elementName) throws XmlPullParserException {
		throw new XmlPullParserException("Unknown element '" + a_elementName + "'.");
	}

	private void failInvalidText(String a_elementName) throws XmlPullParserException {
		throw new XmlPullParserException("Invalid text node in element '" + a_elementName + "'.");
	}

	private void failMissingEndTag(String a_elementName) throws XmlPullParserException {
		throw new XmlPullParserException("Missing end element '" + a_elementName + "'.");
	}

	// rethrows any throwable, checked or not, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast is erased, so the throwable leaves unchanged, while the
		// RuntimeException return type lets callers write throw sneakyThrow(t) to satisfy flow
		// analysis.
		throw (T) thrown;
	}
}
