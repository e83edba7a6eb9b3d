/*
 * Reads CSV records from a buffered reader, handing each line to a CsvParser. When the parser
 * reports that it needs more lines, the tokens from the following lines are appended to the same
 * record. A configured number of leading lines is discarded once, just before the first line is
 * read. readRecord returns null once the input is exhausted and nothing was collected.
 */
package org.elbetra.data.csv;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

class CsvReader implements Closeable
{

	private boolean skipped;
	private boolean hasMore = true;
	private BufferedReader reader;
	private CsvParser parser;
	private int linesToSkip;

	CsvReader(Reader reader, char separator, char quote, char escape, int line, boolean strictQuotes, boolean ignoreLeadingWhiteSpace)
	{
		this.reader = new BufferedReader(reader);
		this.parser = new CsvParser(separator, quote, escape, strictQuotes, ignoreLeadingWhiteSpace);
		this.linesToSkip = line;
	}

	CsvReader(Reader reader)
	{
		// No escape character: CsvWriter doubles quotes, which the parser reads without one.
		this(reader, ',', '"', '\0');
	}

	CsvReader(Reader reader, char separator, char quote, char escape)
	{
		this(reader, separator, quote, escape, 0, false);
	}

	CsvReader(Reader reader, char separator, char quote, char escape, int line, boolean strictQuotes)
	{
		this(reader, separator, quote, escape, line, strictQuotes, true);
	}
	 
	public String[] readRecord() throws IOException
	{

		String[] result = null;

		do
		{
			String nextLine = readLine();
			// At end of input, returns whatever was gathered so far, or null if nothing was.
			if(!hasMore)
			{
				return result;
			}
			String[] r = parser.parse(nextLine);
			// An empty token array leaves result unchanged, so a record made only of such lines
			// stays null.
			if(r.length > 0)
			{
				if(result != null)
				{
					String[] t = new String[result.length + r.length];
					System.arraycopy(result, 0, t, 0, result.length);
					System.arraycopy(r, 0, t, result.length, r.length);
					r = t;
				}
				result = r;
			}
		}
		while(parser.needsMoreLines());
		return result;
	}

	private String readLine() throws IOException
	{
		// Skipping is deferred to the first read and happens only once.
		if(!skipped)
		{
			for(int i = 0; i < this.linesToSkip; i++)
			{
				reader.readLine();
			}
			skipped = true;
		}
		String line = reader.readLine();
		if(line == null)
		{
			hasMore = false;
		}
		// hasMore never becomes true again, so every later call returns null.
		return !hasMore ? null : line;
	}

	public void close() throws IOException
	{
		reader.close();
	}
}
