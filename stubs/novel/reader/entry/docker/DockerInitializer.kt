// Stand-in for the novel SDK's docker set-up: records the host context and registers the reader's JS-bridge methods.
package novel.reader.entry.docker

import android.content.Context
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XBridgeRegistry
import com.bytedance.novel.service.impl.js.UpdateReaderMethod

open class DockerInitializer {
    var context: Context? = null
        private set
    val bridgeRegistry = XBridgeRegistry()

    companion object {
        @JvmStatic
        fun initialize(docker: DockerInitializer, app: Context) {
            docker.context = app.applicationContext
            docker.bridgeRegistry.registerMethod(UpdateReaderMethod::class.java, XBridgePlatformType.WEB)
        }
    }
}
