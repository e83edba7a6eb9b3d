/*
 * Carries the error type of a failed import, the file it concerns, and integer details whose
 * meaning for each type is listed in ErrorType.
 */
package org.elbetra.data.csv;

import java.io.File;

import org.elbetra.util.StringUtils;

public class ImportException extends Exception
{
	private ErrorType type;
	private File file;
	private int[] values;
	
	/**
	 * With this constructor getValues returns null.
	 */
	public ImportException(ErrorType type)
	{
		this.type = type;
	}

	public ImportException(ErrorType type, int... values)
	{
		this.type = type;
		this.values = values;
	}

	public ImportException(ErrorType type, File file, Throwable cause)
	{
		this.type = type;
		this.file = file;
		initCause(cause);
	}
	
	public ErrorType getType()
	{
		return type;
	}

	public File getFile()
	{
		return file;
	}
	
	public void setFile(File file)
	{
		this.file = file;
	}

	public String getFileName()
	{
		File file = getFile();
		String fileName = null;
		if(file != null)
		{
			fileName = file.getName();

			// When the name is blank, the parent path is returned instead.
			if(StringUtils.isBlank(fileName)) fileName = file.getParent();
		}
		return fileName; 
	}

	public int[] getValues()
	{
		return values;
	}
}
