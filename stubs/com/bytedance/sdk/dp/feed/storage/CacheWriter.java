// Stand-in for the content SDK's internals: writes one feed cache entry.
package com.bytedance.sdk.dp.feed.storage;

public interface CacheWriter {
}
