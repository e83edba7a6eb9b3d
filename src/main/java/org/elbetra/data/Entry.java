/*
 * Represents one record in a category, storing its field values in a map keyed by FieldDefinition
 * plus optional creation and update dates. Its text and natural order come from the value of the
 * owning category's first field definition, compared with a primary-strength collator.
 */
package org.elbetra.data;

import java.text.Collator;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Entry implements Comparable {
	private Map<FieldDefinition, String> values;
	private Date dateCreated;
	private Date dateUpdated;
	private Category category;

	@Override
	public int compareTo(Object entry) {
		return compareByText((Entry) entry);
	}

	public Entry(Category category) {
		this.category = category;
	}

	public Map<FieldDefinition, String> getValues() {
		if (values == null) {
			values = new HashMap<FieldDefinition, String>();
		}
		return values;
	}

	public Date getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(Date dateCreated) {
		this.dateCreated = dateCreated;
	}

	public Date getDateUpdated() {
		return dateUpdated;
	}

	public void setDateUpdated(Date dateUpdated) {
		this.dateUpdated = dateUpdated;
	}

	@Override
	public String toString() {
		// Looks up the value under the category's first definition; a missing value or a category
		// without definitions gives an empty string.
		String text = getValues().get(category.getFirstFieldDefinition());
		if (text == null) {
			return "";
		} else {
			return text;
		}
	}

	public int compareByText(Entry a_entry) {
		Collator collator = Collator.getInstance();
		collator.setStrength(Collator.PRIMARY); // ignore case differences
		return collator.compare(this.toString(), a_entry.toString());
	}

	public static void sortEntries(List<Entry> a_entries) {
		Collections.sort(a_entries);
	}
}
