// Stand-in for the xbridge JS-bridge library: base of bridge methods, with the page's providers.
package com.bytedance.ies.xbridge.Iu4e28iL

import com.bytedance.ies.xbridge.XBridgeMethod

abstract class oOooOu119oOooOu1051u119 : XBridgeMethod {
    var contextProviderFactory: ContextProviderFactory? = null

    fun onSuccess(callback: XBridgeMethod.oOooOu119oOooOu1051u119, data: MutableMap<String, Any?>, msg: String) {
        callback.invoke(mapOf("code" to 1, "msg" to msg, "data" to data))
    }

    class ContextProviderFactory(private val providers: Map<Class<*>, Any>) {
        fun <T> oOooOęoOooOၑę(clazz: Class<T>): T? = providers[clazz]?.let { clazz.cast(it) }
    }
}
