// Stand-in for the novel SDK's reader page provider: k() refreshes the open reader.
package com.bytedance.novel.proguard

abstract class gt {
    abstract fun k()
}
