package org.apache.commons.a.a;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Output stream that stores bytes in a list of separate arrays, so growing never copies earlier
 * bytes; one array is built only when a() is called.
 */
public class a extends OutputStream {
    private static final byte[] a = new byte[0];

    private final List<byte[]> b;

    private int d;

    private byte[] e;

    private int f;

    private int c;

    public a(int size) {
        b = new ArrayList<>();
        // Zero is allowed; the first write then allocates a fresh array.
        if (size < 0)
            throw new IllegalArgumentException("Negative initial size: " + size);
        // a(int) changes several fields, so it runs under the same lock as the writes.
        synchronized (this) {
            a(size);
        }
    }

    public a() {
        this(1024);
    }

    // moves to the next chunk, reusing an existing one or allocating a new one
    private void a(int needed) {
        if (c < b.size() - 1) {
            d += e.length;
            c++;
            e = b.get(c);
        } else {
            if (e == null) {
                d = 0;
            } else {
                // The new array is at least twice the current one. E.g. current 1024 at d 0 with
                // needed 3000 gives 3000, and d becomes 1024.
                needed = Math.max(e.length << 1, needed - d);
                d += e.length;
            }

            c++;
            e = new byte[needed];
            b.add(e);
        }
    }

    @Override
    public void write(byte[] bytes, int offset, int len) {
        // The last check catches offset + len overflowing past Integer.MAX_VALUE into a negative
        // value.
        if (offset < 0  || offset > bytes.length || len < 0 ||
            offset + len > bytes.length || offset + len < 0) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            // Nothing to copy, so returns without taking the lock.
            return;
        }
        synchronized (this) {
            int newCount = f + len;
            int remaining = len;
            // Position inside the current array, since d is where that array starts in the whole
            // stream.
            int inBufferPos = f - d;
            while (remaining > 0) {
                int part = Math.min(remaining, e.length - inBufferPos);
                // offset + len - remaining is the next unread source byte.
                System.arraycopy(bytes, offset + len - remaining, e, inBufferPos, part);
                remaining -= part;
                if (remaining > 0) {
                    // Only called while bytes are left, so no empty array is added after a write
                    // that ends exactly at an array's end.
                    a(newCount);
                    inBufferPos = 0;
                }
            }
            f = newCount;
        }
    }

    @Override
    public synchronized void write(int value) {
        int inBufferPos = f - d;
        if (inBufferPos == e.length) {
            a(f + 1);
            inBufferPos = 0;
        }
        // Only the low 8 bits of value are stored.
        e[inBufferPos] = (byte) value;
        f++;
    }

    /**
     * Does nothing, so writes after close still succeed.
     */
    @Override
    public void close() {

    }

    /**
     * Joins the arrays in order up to f bytes. With nothing written, the same shared empty array
     * is returned each time.
     */
    public synchronized byte[] a() {
        int remaining = f;
        if (remaining != 0) {
            byte[] newbuf = new byte[remaining];
            int pos = 0;
            for (byte[] buf : b) {
                int c = Math.min(buf.length, remaining);
                System.arraycopy(buf, 0, newbuf, pos, c);
                pos += c;
                remaining -= c;
                if (remaining == 0) {
                    break;
                }
            }
            return newbuf;
        }
        return a;
    }

    @Override
    public String toString() {
        // Decodes with the platform default charset.
        return new String(a());
    }
}
