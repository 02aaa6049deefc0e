/*
 * Entry point for the reader SDK. init runs docker setup and warm-up once. openReader passes
 * requests to io().a only after init has finished.
 */
package novel.reader.entry

import novel.reader.entry.docker.DockerInitializer
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.novel.data.INovelReaderCallback
import com.bytedance.novel.data.source.DataSource
import com.bytedance.novel.proguard.io

object NovelSdkLauncher {
    private var enabled: Boolean = false
    private var initialized: Boolean = false

    fun isEnabled(): Boolean = enabled

    fun isInitialized(): Boolean = initialized

    fun init(docker: DockerInitializer, app: Context) {
        // Later calls return at once. Because initialized is set only after both steps complete, a
        // call that throws leaves the flag false and lets a later init try again.
        if (initialized) return
        DockerInitializer.initialize(docker, app)
        ReaderWarmup.warmUp()
        initialized = true
    }

    private var readerCallback: INovelReaderCallback? = null

    fun getReaderCallback(): INovelReaderCallback? = readerCallback

    @Synchronized
    fun openReader(
        context: Context,
        uri: Uri,
        bundle: Bundle?,
        source: DataSource?,
    ) {
        // Before init, open requests are dropped silently.
        if (!initialized) return
        io().a(context, uri, bundle, source)
    }

}
