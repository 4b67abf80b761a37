// Stand-ins for the web engine's response and load error.
package com.tencent.smtt.export.external.interfaces

import java.io.InputStream

class WebResourceResponse(val mimeType: String?, val data: InputStream)

interface WebResourceError
