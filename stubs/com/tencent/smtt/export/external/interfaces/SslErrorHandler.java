// Stand-in for the web engine's SSL error handler, which the engine hands in.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
