// Stand-in for the xbridge JS-bridge library: base of bridge methods, with the page's providers.
package com.bytedance.ies.xbridge.bridgeInterfaces

import com.bytedance.ies.xbridge.XBridgeMethod

abstract class XCoreBridgeMethod : XBridgeMethod {
    var contextProviderFactory: ContextProviderFactory? = null

    fun onSuccess(callback: XBridgeMethod.Callback, data: MutableMap<String, Any?>, msg: String) {
        callback.invoke(mapOf("code" to 1, "msg" to msg, "data" to data))
    }

    class ContextProviderFactory(private val providers: Map<Class<*>, Any>) {
        fun <T> provideInstance(clazz: Class<T>): T? = providers[clazz]?.let { clazz.cast(it) }
    }
}
