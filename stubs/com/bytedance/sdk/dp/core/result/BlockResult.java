// Stand-in for the content SDK's internals: the answer of a block request.
package com.bytedance.sdk.dp.core.result;

public class BlockResult {
}
