package org.apache.commons.a;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.apache.commons.a.a.a;

/**
 * Static stream helpers: quiet closing, reading a stream to its end, and copying between streams.
 */
public class b {
    public static final char a = File.separatorChar;

    public static final String b;

    static {
        // determine the platform line separator by printing an empty line
        org.apache.commons.a.a.b buf = new org.apache.commons.a.a.b(4);

        PrintWriter out = new PrintWriter(buf);
        out.println();
        b = buf.toString();
        out.close();
    }


    public static void a(InputStream input) {
        a((Closeable) input);
    }

    public static void a(OutputStream output) {
        a((Closeable) output);
    }

    /**
     * Closes without reporting failure: null is ignored and any IOException from close is dropped.
     */
    public static void a(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
        }
    }

    /**
     * Reads until end of stream and returns every byte read; the input is left open.
     */
    public static byte[] b(InputStream input)
     throws IOException {
        a output = new a();
        a(input, output);
        return output.a();
    }

    /**
     * Returns -1 once more than Integer.MAX_VALUE bytes were copied, e.g. 3 GiB, though the copy
     * itself still runs to the end.
     */
    public static int a(InputStream input, OutputStream output)
     throws IOException {
        long count = b(input, output);
        return count > 2147483647L ? -1 : (int) count;
    }

    public static long b(InputStream input, OutputStream output)
     throws IOException {
        return a(input, output, new byte[4096]);
    }

    /**
     * Copies until read returns -1; neither stream is closed or flushed here.
     */
    public static long a(InputStream input, OutputStream output, byte[] buffer)
     throws IOException {
        long count = 0L;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }
}
