// Stand-in for Glide's ByteBufferEncoder: only the members that the first-commit files call.
package com.bumptech.glide.load.model;

public class ByteBufferEncoder {
    public static boolean zza() {
        return false;
    }
}
