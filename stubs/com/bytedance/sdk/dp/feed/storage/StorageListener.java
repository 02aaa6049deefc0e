// Stand-in for the content SDK's internals: listener of a feed cache storage.
package com.bytedance.sdk.dp.feed.storage;

public interface StorageListener {
}
