// Stand-in for the xbridge JS-bridge library: the containers a bridge method serves.
package com.bytedance.ies.xbridge;

public enum XBridgePlatformType {
    NONE, ALL, WEB, LYNX, RN
}
