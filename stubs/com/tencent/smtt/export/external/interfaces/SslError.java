// Stand-in for the web engine's SSL error: Android's.
package com.tencent.smtt.export.external.interfaces;

public class SslError extends android.net.http.SslError {
    public SslError(int error, android.net.http.SslCertificate certificate, String url) {
        super(error, certificate, url);
    }
}
