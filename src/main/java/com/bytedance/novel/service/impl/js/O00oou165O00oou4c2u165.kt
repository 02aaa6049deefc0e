package com.bytedance.novel.service.impl.js

import com.bytedance.ies.xbridge.O000ou160O000ou357u160
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.novel.proguard.cj
import com.bytedance.novel.proguard.gt

class O00oou165O00oou4c2u165 : com.bytedance.ies.xbridge.Iu4e28iL.oOooOu119oOooOu1051u119() {
    override val name: String = "novel.updateReader"
    override val access: XBridgeMethod.Access
        get() = XBridgeMethod.Access.PRIVATE

    override fun handle(
        params: O000ou160O000ou357u160,
        callback: XBridgeMethod.oOooOu119oOooOu1051u119,
        type: XBridgePlatformType,
    ) {
        cj.a.c("NovelSdk.ReaderJSBridge", "js call updateReader")
        (contextProviderFactory?.oOooOęoOooOၑę(gt::class.java))?.k()
        // Success with an empty map is reported every time, even when the factory or gt provider
        // is absent and k() is skipped.
        onSuccess(callback, mutableMapOf<String, Any?>(), "success")
    }
}
