/*
 * Models a category holding an ordered list of field definitions and a list of entries, with
 * static helpers to search, sort and edit category lists. Equality and hash code use only the id,
 * while natural ordering compares names with a primary-strength collator. Both lists are created
 * lazily and returned live, so callers change them in place.
 */
package org.elbetra.data;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Category implements Comparable {
	private String name;
	private int id;
	private String imageUri;
	private List<FieldDefinition> fieldDefinitions;
	private List<Entry> entries;

	@Override
	public int compareTo(Object category) {
		return compareByName((Category) category);
	}

	public Category() {
	}

	public Category(String name, int id, String imageUri) {
		setName(name);
		setId(id);
		setImageUri(imageUri);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		if (name == null) {
			throw new NullPointerException();
		}
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public FieldDefinition getFirstFieldDefinition() {
		List<FieldDefinition> definitions = getFieldDefinitions();
		// Returns null when there are no definitions; Entry.toString looks up this key, so entries
		// of an empty category show empty text.
		return definitions.size() > 0 ? definitions.get(0) : null;
	}

	public String getImageUri() {
		return imageUri;
	}

	public void setImageUri(String imageUri) {
		this.imageUri = imageUri;
	}

	public boolean isFirstFieldDefinition(FieldDefinition a_fieldDefinition) {
		// Identity comparison; FieldDefinition does not override equals.
		return a_fieldDefinition == getFirstFieldDefinition();
	}

	public List<FieldDefinition> getFieldDefinitions() {
		if (fieldDefinitions == null) {
			fieldDefinitions = new ArrayList<FieldDefinition>();
		}
		return fieldDefinitions;
	}

	public List<Entry> getEntries() {
		if (entries == null) {
			entries = new ArrayList<Entry>();
		}
		return entries;
	}

	public int compareByName(Category a_category) {
		Collator collator = Collator.getInstance();
		collator.setStrength(Collator.PRIMARY); // ignore case differences
		return collator.compare(name, a_category.name);
	}

	@Override
	public String toString() {
		return name;
	}

	@Override
	public boolean equals(Object obj) {
		Category other = (Category) obj;
		// Only id counts, so same-id categories with different names are equal.
		return this.id == other.id;
	}

	@Override
	public int hashCode() {
		return this.id;
	}

	public static void sortCategories(List<Category> a_categories) {
		Collections.sort(a_categories);
	}

	public static Category findByName(String a_name, List<Category> a_categories) {
		for (Category category : a_categories) {
			// Exact, case-sensitive match returning the first hit, or null.
			if (a_name.equals(category.getName())) {
				return category;
			}
		}
		return null;
	}

	public static Category getById(int a_categoryId, List<Category> a_categories) {
		// Throws IllegalArgumentException via indexOfId when the id is absent.
		return a_categories.get(indexOfId(a_categoryId, a_categories));
	}

	public static int indexOfId(int a_categoryId, List<Category> a_categories) {
		int index = findIndexOfId(a_categoryId, a_categories);
		if (index < 0) {
			throw new IllegalArgumentException("Invalid categoryId: " + a_categoryId);
		}
		return index;
	}

	public static boolean containsId(int a_categoryId, List<Category> a_categories) {
		int index = findIndexOfId(a_categoryId, a_categories);
		return index >= 0;
	}

	private static int findIndexOfId(int a_categoryId, List<Category> a_categories) {
		// Linear scan: for ids [3, 7] and a search for 7 it returns 1; absent ids give -1.
		for (int index = 0; index < a_categories.size(); index++) {
			if (a_categoryId == a_categories.get(index).getId()) {
				return index;
			}
		}
		return -1;
	}

	public static String[] getNames(List<Category> categories) {
		String[] names = new String[categories.size()];
		int i = 0;
		for (Category category : categories) {
			names[i++] = category.getName();
		}
		return names;
	}

	public static void replaceFieldDefinitions(Category a_category, String a_name, List<FieldDefinition> a_fieldDefinitions) {
		a_category.setName(a_name);
		List<FieldDefinition> fieldDefinitions = a_category.getFieldDefinitions();
		List<FieldDefinition> deleted = new ArrayList<FieldDefinition>(fieldDefinitions);
		// After removeAll, only definitions absent from the new list remain, compared by identity.
		deleted.removeAll(a_fieldDefinitions);
		for (FieldDefinition fieldDefinition : deleted) {
			// Removes those definitions as keys from every entry's value map; DataWriter throws on
			// a key missing from the definition list.
			for (Entry entry : a_category.getEntries()) {
				Map<FieldDefinition, String> values = entry.getValues();
				values.remove(fieldDefinition);
			}
		}
		// Refills the same list instance rather than replacing it, so held references stay
		// current.
		fieldDefinitions.clear();
		fieldDefinitions.addAll(a_fieldDefinitions);
	}
}
