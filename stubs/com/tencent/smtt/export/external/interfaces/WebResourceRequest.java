// Stand-in for the web engine's request, which the engine hands in.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceRequest {
    android.net.Uri getUrl();
}
