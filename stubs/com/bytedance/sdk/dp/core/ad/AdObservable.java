// Stand-in for the content SDK's internals: a pending ad state a draw page watches.
package com.bytedance.sdk.dp.core.ad;

public final class AdObservable {
}
