package org.apache.commons.a.a;

import java.io.Serializable;
import java.io.Writer;

/**
 * Writer that collects text in a StringBuilder.
 */
public class b extends Writer implements Serializable {
    private final StringBuilder a;

    public b() {
        a = new StringBuilder();
    }

    public b(int capacity) {
        a = new StringBuilder(capacity);
    }

    @Override
    public Writer append(char value) {
        a.append(value);
        return this;
    }

    @Override
    public Writer append(CharSequence value) {
        a.append(value);
        return this;
    }

    @Override
    public Writer append(CharSequence value, int start, int end) {
        a.append(value, start, end);
        return this;
    }

    /**
     * close and flush do nothing, so writing after close still works.
     */
    @Override
    public void close() {}

    @Override
    public void flush() {}

    @Override
    public void write(String value) {
        // A null string is ignored rather than appended as "null".
        if (value != null) {
            a.append(value);
        }
    }

    @Override
    public void write(char[] buffer, int offset, int length) {
        // A null buffer is ignored; out-of-range offset or length throws from StringBuilder.
        if (buffer != null) {
            a.append(buffer, offset, length);
        }
    }

    @Override
    public String toString() {
        return a.toString();
    }

}
