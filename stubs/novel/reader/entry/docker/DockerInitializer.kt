// Stand-in for the novel SDK's docker set-up: records the host context.
package novel.reader.entry.docker

import android.content.Context

open class DockerInitializer {
    var context: Context? = null
        private set

    companion object {
        @JvmStatic
        fun initialize(docker: DockerInitializer, app: Context) {
            docker.context = app.applicationContext
        }
    }
}
