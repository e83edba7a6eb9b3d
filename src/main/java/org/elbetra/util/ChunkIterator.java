/*
 * Yields fixed-length substrings of a text: each chunk is chunkSize characters from the current
 * position, and the next starts after the following run of delimiter characters. With text "ab cd
 * ef", delimiter " " and size 2 the chunks are "ab", "cd", "ef"; with size 4 only "ab c", since
 * the next start 6 leaves too few characters.
 */
package org.elbetra.util;

import java.util.Iterator;

/**
 * Iterator over a set of words in a list, divided by some delimiter characters.
 *
 */
public class ChunkIterator implements Iterator {
    private final String text;
    private final int length;
    private final String delimiters;
    private final int chunkSize;
    private int position;

    @Override
    public Object next() {
        return nextChunk();
    }

    public ChunkIterator(String aText, String aDelimiters, int aChunkSize) {
        text = aText;
        length = aText.length();
        delimiters = aDelimiters;
        chunkSize = aChunkSize;
    }

    @Override
    public boolean hasNext() {
        // Only whole chunks are returned; a shorter tail is dropped.
        return position + chunkSize <= length;
    }

    public String nextChunk() {
        String result = text.substring(position, position + chunkSize);
        skipToNextChunk();
        return result;
    }

    private void skipToNextChunk() {
        // If the chunk ended on delimiters, skip just those; otherwise finish the current word
        // first.
        if (!skipDelimiters()) {
            while (position < length) {
                char ch = text.charAt(position++);
                if (delimiters.indexOf(ch) >= 0) {
                    break;
                }
            }
            skipDelimiters();
        }
    }

    private boolean skipDelimiters() {
        boolean hasDelimiters = false;
        while (position < length) {
            char ch = text.charAt(position);
            if (delimiters.indexOf(ch) < 0) {
                break;
            }
            position++;
            hasDelimiters = true;
        }
        return hasDelimiters;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
