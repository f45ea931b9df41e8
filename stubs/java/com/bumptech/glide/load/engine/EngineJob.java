// Stand-in for Glide's EngineJob: only the members that the first-commit files call (none; it only types map values).
package com.bumptech.glide.load.engine;

class EngineJob<R> {
}
