// Stand-in for the novel SDK's docker set-up: records the host context and registers the reader's JS-bridge methods.
package novel.reader.entry.docker

import android.content.Context
import com.bytedance.ies.xbridge.O0Ooou16bO0Ooou6d0u16b
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.novel.service.impl.js.O00oou165O00oou4c2u165

open class DockerInitializer {
    var context: Context? = null
        private set
    val bridgeRegistry = O0Ooou16bO0Ooou6d0u16b()

    companion object {
        @JvmStatic
        fun initialize(docker: DockerInitializer, app: Context) {
            docker.context = app.applicationContext
            docker.bridgeRegistry.oOoooĚoOoooюĚ(O00oou165O00oou4c2u165::class.java, XBridgePlatformType.WEB)
        }
    }
}
