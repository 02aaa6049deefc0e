/*
 * Handles the private bridge call "novel.updateReader": it logs the call, calls k() on the gt
 * instance from the context provider, and answers success with an empty map.
 */
package com.bytedance.novel.service.impl.js

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.novel.proguard.cj
import com.bytedance.novel.proguard.gt

class UpdateReaderMethod : com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod() {
    override val name: String = "novel.updateReader"
    override val access: XBridgeMethod.Access
        get() = XBridgeMethod.Access.PRIVATE

    override fun handle(
        params: XReadableMap,
        callback: XBridgeMethod.Callback,
        type: XBridgePlatformType,
    ) {
        cj.a.c("NovelSdk.ReaderJSBridge", "js call updateReader")
        (contextProviderFactory?.provideInstance(gt::class.java))?.k()
        // Success is reported even when there is no provider or instance, because the safe calls
        // above skip the k() call without any error.
        onSuccess(callback, mutableMapOf<String, Any?>(), "success")
    }
}
