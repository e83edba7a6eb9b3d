/*
 * Formats string arrays as CSV records and writes them through a PrintWriter wrapping the given
 * Writer. The default constructors use a comma separator, '"' as both quote and escape, and "\n"
 * as line end. A field is wrapped in quotes when quoting is forced or when it holds the quote,
 * escape or separator character, CR or LF. In such fields the quote and escape characters are
 * prefixed with the escape, so a"b becomes "a""b". Output may stay buffered until flush or close
 * is called.
 */
package org.elbetra.data.csv;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

class CsvWriter implements Closeable, Flushable
{

	private Writer writer;
	private PrintWriter printer;
	private char separator;
	private char quote;
	private char escape;
	private String lineEnd;

	CsvWriter(Writer writer)
	{
		this(writer, ',');
	}

	CsvWriter(Writer writer, char separator)
	{
		this(writer, separator, '"');
	}

	CsvWriter(Writer writer, char separator, char quote)
	{
		this(writer, separator, quote, '"');
	}

	CsvWriter(Writer writer, char separator, char quote, char escape)
	{
		this(writer, separator, quote, escape, "\n");
	}

	CsvWriter(Writer writer, char separator, char quote, char escape, String lineEnd)
	{
		this.writer = writer;
		this.printer = new PrintWriter(writer);
		this.separator = separator;
		this.quote = quote;
		this.escape = escape;
		this.lineEnd = lineEnd;

	}

	void writeRecord(String[] row, boolean forceQuote)
	{

		// A null row writes nothing, not even a line end.
		if(row == null)
		{
			return;
		}

		StringBuilder sb = new StringBuilder(128);
		for(int i = 0; i < row.length; i++)
		{

			// The separator goes before every field but the first, so null fields still keep their
			// column positions: [a, null, c] with forced quoting becomes "a",,"c".
			if(i != 0)
			{
				sb.append(this.separator);
			}

			String nextElement = row[i];
			if(nextElement == null)
			{
				continue;
			}

			Boolean stringContainsSpecialCharacters = needsQuotes(nextElement);

			//  if stringContainsSpecialCharacters append the escaped value wrapped with quote chars
			//  else just append it

			if((forceQuote || stringContainsSpecialCharacters) && quote != '\0')
			{
				sb.append(quote);
			}

			if(stringContainsSpecialCharacters)
			{
				// Only fields with special characters are escaped; plain fields that are forced
				// into quotes are appended unchanged.
				sb.append(escapeValue(nextElement));
			}
			else
			{
				sb.append(nextElement);
			}

			if((forceQuote || stringContainsSpecialCharacters) && quote != '\0')
			{
				sb.append(quote);
			}
		}

		sb.append(lineEnd);
		printer.write(sb.toString());

	}

	void writeRecord(String[] row)
	{
		writeRecord(row, true);
	}

	private boolean needsQuotes(String nextElement)
	{
		return nextElement.indexOf(quote) != -1 || nextElement.indexOf(escape) != -1 || nextElement.indexOf(separator) != -1 || nextElement.indexOf("\n") != -1 || nextElement.indexOf("\r") != -1;
	}

	protected StringBuilder escapeValue(String value)
	{
		StringBuilder sb = new StringBuilder(128);
		for(int j = 0; j < value.length(); j++)
		{
			char nextChar = value.charAt(j);
			// With the defaults, quote and escape are the same character, so this first branch
			// doubles every '"'.
			if(this.escape != '\0' && nextChar == this.quote)
			{
				sb.append(this.escape).append(nextChar);
			}
			else
			{
				if(this.escape != '\0' && nextChar == this.escape)
				{
					sb.append(this.escape).append(nextChar);
				}
				else
				{
					sb.append(nextChar);
				}
			}
		}
		return sb;
	}

	public void flush()
	{
		this.printer.flush();
	}

	public void close() throws IOException
	{
		// The printer is flushed first, then both the printer and the underlying writer are
		// closed.
		this.flush();
		this.printer.close();
		this.writer.close();
	}
}
