package org.elbetra.data.csv;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

/**
 * A simple filename filter to get only .CSV files from the directory.
 */
final class CsvFileFilter implements FilenameFilter
{
	public boolean accept(File parent, String name)
	{
		return name.toLowerCase(Locale.ENGLISH).endsWith(".csv");
	}
}
