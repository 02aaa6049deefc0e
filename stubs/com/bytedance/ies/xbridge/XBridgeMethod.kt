// Stand-in for the xbridge JS-bridge library: a method callable from page script.
package com.bytedance.ies.xbridge

interface XBridgeMethod {
    val name: String
    val access: Access

    fun handle(params: XReadableMap, callback: Callback, type: XBridgePlatformType)

    enum class Access { PUBLIC, PRIVATE }

    fun interface Callback {
        fun invoke(result: Map<String, Any?>)
    }
}
