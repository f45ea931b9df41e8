// Stand-in for Glide's Key: only the members that the first-commit files call (none; it only types map keys).
package com.bumptech.glide.load;

public interface Key {
}
