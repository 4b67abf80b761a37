/*
 * Shows the placeholder at once, then fetches and decodes the URL on a new thread. The result is
 * posted to the main thread, where a bitmap replaces the placeholder and the listener is called.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.net.URL
import kotlin.concurrent.thread

object ImageLoader {
    fun load(imageView: ImageView, url: String, placeholder: Drawable?, listener: ((Bitmap?) -> Unit)?) {
        imageView.setImageDrawable(placeholder)
        thread {
            // runCatching turns any fetch or decode failure into null, which leaves the
            // placeholder in place and hands the listener null; use closes the stream.
            val bitmap = runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
            Handler(Looper.getMainLooper()).post {
                bitmap?.let(imageView::setImageBitmap)
                listener?.invoke(bitmap)
            }
        }
    }
}
