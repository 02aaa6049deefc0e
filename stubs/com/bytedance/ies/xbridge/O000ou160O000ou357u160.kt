// Stand-in for the xbridge JS-bridge library: the parameters of a bridge call.
package com.bytedance.ies.xbridge

class O000ou160O000ou357u160(val values: Map<String, Any?>)
