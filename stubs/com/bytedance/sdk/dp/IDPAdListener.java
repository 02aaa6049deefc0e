// Stand-in for the content SDK's ad event listener.
package com.bytedance.sdk.dp;

public abstract class IDPAdListener {
}
