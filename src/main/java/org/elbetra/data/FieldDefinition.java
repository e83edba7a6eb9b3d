/*
 * Describes one named field of a category with a hidden flag. It does not override equals, so maps
 * and lists of definitions match by reference; findByName does an exact name search returning the
 * first match or null.
 */
package org.elbetra.data;

import java.util.List;

public class FieldDefinition {
	private String name;
	private boolean hidden;

	public FieldDefinition(String name) {
		this.name = name;
	}

	public FieldDefinition(String name, boolean hidden) {
		this.name = name;
		this.hidden = hidden;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	@Override
	public String toString() {
		return getName();
	}

	public static FieldDefinition findByName(String a_name, List<FieldDefinition> a_fieldDefinitions) {
		for (FieldDefinition fieldDefinition : a_fieldDefinitions) {
			if (a_name.equals(fieldDefinition.getName())) {
				return fieldDefinition;
			}
		}
		return null;
	}
}
