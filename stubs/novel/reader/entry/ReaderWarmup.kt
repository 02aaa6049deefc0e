// Stand-in for the novel SDK's reader warm-up: nothing to preload without a reader.
package novel.reader.entry

import android.util.Log

object ReaderWarmup {
    fun warmUp() {
        Log.i("NovelSdk", "reader warm-up")
    }
}
