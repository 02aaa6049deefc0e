// Stand-in for the content SDK's internals: a feed cache entry.
package com.bytedance.sdk.dp.proguard.cache;

public interface CacheEntry {
}
