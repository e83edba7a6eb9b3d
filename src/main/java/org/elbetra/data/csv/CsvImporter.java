package org.elbetra.data.csv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.elbetra.data.Category;
import org.elbetra.data.Data;
import org.elbetra.data.Entry;
import org.elbetra.data.FieldDefinition;
import org.elbetra.util.StringUtils;

/**
 * CSV import utility capable of importing all the CSV files contained in a directory. 
 */
public class CsvImporter
{
	/**
	 * Reads all the CSV files in a directory as categories and matches them by name
	 * against the categories of the target data. Nothing is applied to the target data;
	 * use 'applyImport' for that.
	 * @param inputDir the directory where the CSV files are located.
	 * @param targetData the destination where the import will be applied.
	 * @return the imported categories and the existing categories they replace.
	 * @throws ImportException when the import can't be completed due to syntax or similar errors.
	 */
	public ImportResult importFile(File inputDir, Data targetData) throws ImportException
	{
		List<Category> imported = readTables(inputDir);
		List<Category> existing = new ArrayList<Category>();
		
		for(Category impTable : imported)
		{
			Category replaced = matchExisting(impTable, targetData);
			if(replaced != null)
			{
				existing.add(replaced);
			}
		}

		int totalCategories = targetData.getCategories().size() + imported.size() - existing.size();
		if(totalCategories > 30)
		{
			throw new ImportException(ErrorType.MAX_CATEGORIES, totalCategories);
		}
		
		return new ImportResult(imported, existing);
	}

	/*
	 * Returns the existing category with the same name, if any, and copies its
	 * id and image to the imported one.
	 */
	private Category matchExisting(Category impTable, Data targetData)
	{
		for(Category currTable : targetData.getCategories())
		{
			if(currTable.getName().equals(impTable.getName()))
			{
				impTable.setId(currTable.getId());
				impTable.setImageUri(currTable.getImageUri());
				
				return currTable;
			}
		}
		
		return null;
	}

	/**
	 * Merges the specified imported tables into the targetData. 
	 */
	public void applyImport(ImportResult result, Data targetData)
	{
		for(Category table : result.imported)
		{
			upsertTable(table, targetData);
		}
	}

	private void upsertTable(Category table, Data data)
	{
		boolean modified = false;

		List<Category> categories = data.getCategories();
		for(int i=0; i<categories.size(); i++)
		{
			Category existingTable = categories.get(i);
			if(existingTable.equals(table))
			{
				// So this is an update.
				categories.set(i, table); // Replace the table with the updated one.
				mergeColumns(table, existingTable);
				modified = true;
				break;
			}
		}

		if(!modified)
		{
			// This is an insertion.
			table.setId(data.nextId());
			categories.add(table);
		}
	}

	private void mergeColumns(Category target, Category existingTable)
	{
		List<FieldDefinition> existingColumns = existingTable.getFieldDefinitions();
		for(FieldDefinition targetColumn : target.getFieldDefinitions())
		{
			FieldDefinition existingColumn = FieldDefinition.findByName(targetColumn.getName(), existingColumns);
			if(existingColumn != null)
			{
				targetColumn.setHidden(existingColumn.isHidden());
			}
		}
	}

	/**
	 * Reads collections from individual tables in the csv format specified. 
	 * @return the tables read, each with ID set to -1.
	 */
	List<Category> readTables(File inputDir) throws ImportException
	{
		List<Category> tables = new ArrayList<Category>();
		FilenameFilter filter = new CsvFileFilter();
		File[] files = inputDir.listFiles(filter);
		if(files == null || files.length == 0)
		{
			ImportException e = new ImportException(ErrorType.NO_CSV_FILES);
			e.setFile(inputDir);
			throw e;
		}
		
		for(File file : files)
		{
			try
			{
				FileInputStream fis = new FileInputStream(file);
				InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
				CsvReader reader = new CsvReader(isr);

				try
				{
					Category table = readTable(tableName(file), reader);
					table.setId(-1);
					tables.add(table);
				}
				finally
				{
					reader.close();
				}
			}
			catch(IOException e)
			{
				throw new ImportException(ErrorType.IO_EXCEPTION, file, e);
			}
			catch(ImportException e)
			{
				e.setFile(file);
				throw e;
			}
		}
		
		return tables;
	}

	private Category readTable(String name, CsvReader reader) throws IOException, ImportException
	{
		String[] cval = readRow(reader);
		if((cval == null) || (cval.length == 0)) throw new ImportException(ErrorType.MISSING_HEADER);
		
		Category table = new Category();
		table.setName(name);
		
		List<FieldDefinition> columns = table.getFieldDefinitions();
		
		for(String val : cval)
		{
			if(StringUtils.isBlank(val)) throw new ImportException(ErrorType.EMPTY_HEADER, 1);
			
			if(val.length() > 100) throw new ImportException(ErrorType.MAX_HEADER_LENGTH, val.length(), 1);
			
			FieldDefinition column = new FieldDefinition(val);
			columns.add(column);
		}
		
		if(columns.size() > 25) throw new ImportException(ErrorType.MAX_FIELDS, columns.size(), 1);
		
		List<Entry> entries = table.getEntries();
		int clen = columns.size();
		
		cval = readRow(reader);
		int currLine = 1;
		while(cval != null)
		{
			currLine++;
			if(cval.length != clen)
			{
				throw new ImportException(ErrorType.INVALID_LINE_SIZE, clen, cval.length, currLine);
			}
			
			// The first column must not be blank.
			if(StringUtils.isBlank(cval[0])) throw new ImportException(ErrorType.EMPTY_FIRST_COLUMN, currLine);
			
			Entry entry = new Entry(table);
			
			Date now = new Date(System.currentTimeMillis());
			entry.setDateCreated(now);
			entry.setDateUpdated(now);
			entries.add(entry);
			
			if(entries.size() > 200) throw new ImportException(ErrorType.MAX_ENTRIES, entries.size());

			Map<FieldDefinition,String> values = entry.getValues();
			for(int ci=0; ci<clen; ci++)
			{
				String val = cval[ci];
				
				// Blank values are not stored.
				if(!StringUtils.isBlank(val))
				{
					if(val.length() > 1000) throw new ImportException(ErrorType.MAX_VALUE_LENGTH, val.length(), currLine);
					
					values.put(columns.get(ci), val);
				}
			}
			
			cval = readRow(reader);
		}
				
		return table;
	}

	private String[] readRow(CsvReader reader) throws IOException
	{
		String[] values = reader.readRecord();
		return unescapeFields(values);
	}

	private String[] unescapeFields(String[] values)
	{
		if(values == null) values =  null;
		else
		{
			for(int i=0, n=values.length; i<n; i++)
			{
				values[i] = StringUtils.stripInvalidChars(values[i]);
			}			
		}
		
		return values;
	}

	private String tableName(File tableFile)
	{
		String escaped = unescapeName(tableFile.getName());
		return escaped.substring(0, escaped.length() - ".csv".length());
	}

	static String unescapeName(String escaped)
	{
		String original = escaped;
		for(Map.Entry<String, String> entry : CsvExporter.ESCAPES.entrySet())
		{
			String escape = entry.getValue();
			if(original.contains(escape)) original = original.replace(escape, entry.getKey());
		}
		return original;
	}
}
