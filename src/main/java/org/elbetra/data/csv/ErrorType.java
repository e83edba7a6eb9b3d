package org.elbetra.data.csv;

public enum ErrorType
{
	/**
	 * A first column of the new entry is not populated in the input CSV file.
	 */
	EMPTY_FIRST_COLUMN,
	
	/**
	 * A column header string is blank.
	 */
	EMPTY_HEADER,

	/**
	 * Entries of a table contain not the expected number of entries.
	 * <ul>
	 * <li>Value 1: expected line size.
	 * <li>Value 2: actual line size.
	 * <li>Value 3: line number.
	 * </ul>
	 */
	INVALID_LINE_SIZE,

	/**
	 * The CSV files could not be read.
	 */
	IO_EXCEPTION,

	/**
	 * The number of categories exceeds the maximum allowed.
	 * <ul>
	 * <li>Value 1: number of categories after collections are merged.
	 * </ul>
	 */
	MAX_CATEGORIES,

	/**
	 * The number of entries for a given category exceeds the maximum allowed.
	 * <ul>
	 * <li>Value 1: number of entries.
	 * </ul>
	 */
	MAX_ENTRIES,

	/**
	 * The number of columns for a given category exceeds the maximum allowed.
	 * <ul>
	 * <li>Value 1: number of columns.
	 * <li>Value 2: line number.
	 * </ul>
	 */
	MAX_FIELDS,

	/**
	 * The length of a column header string exceeds the maximum allowed.
	 * <ul>
	 * <li>Value 1: header length.
	 * <li>Value 2: line number.
	 * </ul>
	 */
	MAX_HEADER_LENGTH,

	/**
	 * The length of a column entry value exceeds the maximum allowed.
	 * <ul>
	 * <li>Value 1: value length.
	 * <li>Value 2: line number.
	 * </ul>
	 */
	MAX_VALUE_LENGTH,
	
	/**
	 * The header line is missing in a given CSV file.
	 */
	MISSING_HEADER,
	
	/**
	 * No CSV files found in the import directory.
	 */
	NO_CSV_FILES
}
