// Stand-in for the xbridge JS-bridge library: a method callable from page script.
package com.bytedance.ies.xbridge

interface XBridgeMethod {
    val name: String
    val access: Access

    fun handle(params: O000ou160O000ou357u160, callback: oOooOu119oOooOu1051u119, type: XBridgePlatformType)

    enum class Access { PUBLIC, PRIVATE }

    fun interface oOooOu119oOooOu1051u119 {
        fun invoke(result: Map<String, Any?>)
    }
}
