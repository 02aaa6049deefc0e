// Stand-in for the content SDK's internals: a feed cache key.
package com.bytedance.sdk.dp.proguard.cache;

public interface CacheKey {
}
