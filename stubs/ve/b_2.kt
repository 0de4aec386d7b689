// Stand-in for the obfuscated library class that SyncWorker imports as ve.b_2: j closes a stream and
// ignores a failure to close it, handing on to okhttp's closeQuietly.
package ve

import java.io.Closeable
import okhttp3.internal.closeQuietly

object b_2 {
    @JvmStatic
    fun j(closeable: Closeable) = closeable.closeQuietly()
}
