package org.elbetra.data.csv;

import java.io.IOException;

import au.com.bytecode.opencsv.CSVParser;

/**
 * Splits CSV lines into fields. A quoted field may run over several lines: its pending part is
 * kept and joined to the next line's result.
 */
class CsvParser
{
	private final CSVParser parser;

	CsvParser(char separator, char quote, char escape, boolean strictQuotes, boolean ignoreLeadingWhiteSpace)
	{
		this.parser = new CSVParser(separator, quote, escape, strictQuotes, ignoreLeadingWhiteSpace);
	}

	String[] parse(String line) throws IOException
	{
		return parser.parseLineMulti(line);
	}

	/**
	 * True while a quoted field is open.
	 */
	boolean needsMoreLines()
	{
		return parser.isPending();
	}
}
