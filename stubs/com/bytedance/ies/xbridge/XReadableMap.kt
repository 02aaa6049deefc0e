// Stand-in for the xbridge JS-bridge library: the parameters of a bridge call.
package com.bytedance.ies.xbridge

class XReadableMap(val values: Map<String, Any?>)
