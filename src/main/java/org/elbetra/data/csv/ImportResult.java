package org.elbetra.data.csv;

import java.util.List;

import org.elbetra.data.Category;

public class ImportResult
{
	/**
	 * A list of all the collections imported. 
	 */
	public final List<Category> imported;

	/**
	 * The existing collections that an imported collection with the same name replaces.
	 */
	public final List<Category> existing;
	
	public ImportResult(List<Category> imported, List<Category> existing)
	{
		this.imported = imported;
		this.existing = existing;
	}
}
