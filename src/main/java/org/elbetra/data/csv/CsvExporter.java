/*
 * Writes each category of a data object to its own UTF-8 CSV file in a target directory, named
 * after the category with the characters in ESCAPES replaced. export opens one CsvWriter per
 * category, writeTable emits a header row of field names and then one row per entry, and the
 * writer is closed after each table. ESCAPES is shared with the importer, which reverses the
 * replacements to recover the category names.
 */
package org.elbetra.data.csv;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.elbetra.data.Category;
import org.elbetra.data.Data;
import org.elbetra.data.Entry;
import org.elbetra.data.FieldDefinition;

public class CsvExporter
{
	/**
	 * Replacements for characters of category names that are used as file names.
	 */
	public static final Map<String, String> ESCAPES;

	static
	{
		Map<String, String> escapes = new HashMap<String, String>();
		escapes.put("/", "_slash_");
		escapes.put("\\", "_backslash_");
		escapes.put("*", "_star_");
		escapes.put("|", "_pipe_");
		escapes.put(":", "_colon_");

		ESCAPES = Collections.unmodifiableMap(escapes);
	}
	
	/**
	 * Writes all the tables in the 'data' object to the 'targetDirectory', using
	 * the csv format.
	 */
	public void export(Data data, File targetDirectory) throws IOException
	{
		for(Category table : data.getCategories())
		{
			String name = escapeName(table.getName());
			File file = new File(targetDirectory, name + ".csv");
			// If opening a file throws, the exception propagates and no later category is written.
			FileOutputStream fos = new FileOutputStream(file);
			OutputStreamWriter writer = new OutputStreamWriter(fos, "UTF-8");
			CsvWriter csv = new CsvWriter(writer);
			
			try
			{
				writeTable(table, csv);
			}
			finally
			{
				// Runs even when writeTable fails, flushing and closing the writer and its file
				// stream.
				csv.close();
			}
		}
	}

	private void writeTable(Category table, CsvWriter csv)
	{
		// Write the definitions line at top.
		List<FieldDefinition> definitions = table.getFieldDefinitions();
		
		int clen = definitions.size();
		String[] cval = new String[clen];
		int i = 0;
		for(FieldDefinition column : definitions)
		{
			cval[i] = column.getName();
			i++;
		}
		
		csv.writeRecord(cval);
		
		// And then write each line
		for(Entry entry : table.getEntries())
		{
			Map<FieldDefinition, String> values = entry.getValues();
			String[] val = new String[clen];
			int ci = 0;
			
			for(FieldDefinition column : definitions)
			{
				// this returns null for empty values.
				val[ci] = values.get(column);
				ci++;
			}

			// The single-argument writeRecord forces quotes, so every non-null value ends up
			// quoted.
			csv.writeRecord(val);
		}
	}

	static String escapeName(String original)
	{
		String escaped = original;
		// Iteration order doesn't matter because no replacement contains any escaped character;
		// "A/B:C" becomes "A_slash_B_colon_C".
		for(Map.Entry<String, String> entry : ESCAPES.entrySet())
		{
			String special = entry.getKey();
			if(escaped.contains(special)) escaped = escaped.replace(special, entry.getValue());
		}
		return escaped;
	}
}
