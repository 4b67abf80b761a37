/*
 * Serves a request from app storage when filesDir/localres/ plus the URL's host and path is a
 * regular file; otherwise it returns null. The MIME type is guessed from the file extension and is
 * null for an unknown extension. One shared instance comes from getInstance.
 */
package unnamed

import android.webkit.MimeTypeMap
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.wework.common.views.WwWebView
import java.io.File

class LocalResourceInterceptor {
    fun interceptRequest(view: WwWebView, request: WebResourceRequest): WebResourceResponse? {
        val file = File(view.context.filesDir, "localres/" + request.url.host + request.url.path)
        return if (file.isFile) WebResourceResponse(MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension), file.inputStream()) else null
    }

    companion object {
        private val instance = LocalResourceInterceptor()
        fun getInstance() = instance
    }
}
