package com.bytedance.ies.xbridge

import java.util.LinkedHashMap

class O0Ooou16bO0Ooou6d0u16b {

    @JvmField
    val oOooOęoOooOၑę: MutableMap<XBridgePlatformType, MutableMap<String, Class<out XBridgeMethod>>> =
        LinkedHashMap()

    private fun oOoOŞoOoO๓Ş(
        clazz: Class<out XBridgeMethod>,
        platformType: XBridgePlatformType,
    ) {
        // The map is created on first use, so the let block below always runs.
        val methods: MutableMap<String, Class<out XBridgeMethod>>?  = oOooOęoOooOၑę[platformType] ?: LinkedHashMap()
        methods?.let {
            // A new instance is created only to read its name, so the class needs a no-arg
            // constructor. A later class with the same name on the same platform replaces the
            // earlier one.
            it[clazz.newInstance().name] = clazz
            oOooOęoOooOၑę[platformType] = it
        }
    }

    fun oOooOęoOooOၑę(platformType: XBridgePlatformType): MutableMap<String, Class<out XBridgeMethod>>? {
        // NONE always yields null, even if classes were stored under it.
        if (platformType == XBridgePlatformType.NONE) {
            return null
        }
        return oOooOęoOooOၑę[platformType]
    }

    fun oOoooĚoOoooюĚ(clazz: Class<out XBridgeMethod>, scope: XBridgePlatformType) {
        // ALL registers the class under ALL and separately under WEB, LYNX and RN.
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
        scopes.forEach { oOoOŞoOoO๓Ş(clazz, it) }
    }
}
