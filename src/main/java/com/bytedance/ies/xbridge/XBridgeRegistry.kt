/*
 * Keeps, for each platform type, a map from bridge method name to method class, in insertion
 * order. Registering under ALL also files the class under WEB, LYNX and RN. getMethodList returns
 * null for NONE.
 */
package com.bytedance.ies.xbridge

import java.util.LinkedHashMap

class XBridgeRegistry {

    @JvmField
    val bridgeMap: MutableMap<XBridgePlatformType, MutableMap<String, Class<out XBridgeMethod>>> =
        LinkedHashMap()

    private fun innerRegisterMethod(
        clazz: Class<out XBridgeMethod>,
        platformType: XBridgePlatformType,
    ) {
        val methods: MutableMap<String, Class<out XBridgeMethod>>?  = bridgeMap[platformType] ?: LinkedHashMap()
        methods?.let {
            // The class is instantiated once per target platform just to read its name, so it
            // needs a public no-argument constructor. A later class with the same name replaces
            // the earlier one.
            it[clazz.newInstance().name] = clazz
            bridgeMap[platformType] = it
        }
    }

    fun getMethodList(platformType: XBridgePlatformType): MutableMap<String, Class<out XBridgeMethod>>? {
        if (platformType == XBridgePlatformType.NONE) {
            return null
        }
        return bridgeMap[platformType]
    }

    fun registerMethod(clazz: Class<out XBridgeMethod>, scope: XBridgePlatformType) {
        val scopes = if (scope == XBridgePlatformType.ALL) {
            listOf(
                XBridgePlatformType.ALL,
                XBridgePlatformType.WEB,
                XBridgePlatformType.LYNX,
                XBridgePlatformType.RN
            )
        } else {
            listOf(scope)
        }
        scopes.forEach { innerRegisterMethod(clazz, it) }
    }
}
