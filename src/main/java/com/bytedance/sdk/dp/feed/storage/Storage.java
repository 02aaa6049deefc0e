/*
 * Declares a cache store: a listener, opening a writer for an entry, loading or saving by key,
 * updating from two entries, and clearing.
 */
package com.bytedance.sdk.dp.feed.storage;

import com.bytedance.sdk.dp.proguard.cache.CacheEntry;
import com.bytedance.sdk.dp.proguard.cache.CacheKey;

import java.io.IOException;

public interface Storage {
    void setListener(StorageListener listener);

    CacheWriter open(CacheEntry cacheEntry) throws IOException;

    CacheEntry load(CacheKey key) throws IOException;

    void save(CacheKey cacheKey) throws IOException;

    void update(CacheEntry cacheEntry, CacheEntry cacheEntry1);

    void clear();
}
