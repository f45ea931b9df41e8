// Stand-in for Play services' IOUtils: the stream copy that the first-commit files call.
package com.google.android.gms.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IOUtils {
    private IOUtils() {
    }

    public static long copyStream(InputStream in, OutputStream out, boolean closeStreams, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long total = 0;
        try {
            int n;
            while ((n = in.read(buffer, 0, bufferSize)) != -1) {
                out.write(buffer, 0, n);
                total += n;
            }
        } finally {
            if (closeStreams) {
                in.close();
                out.close();
            }
        }
        return total;
    }
}
