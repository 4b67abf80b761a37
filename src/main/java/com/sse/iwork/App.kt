/*
 * Stores the application as AppContext's context when the process starts.
 */
package com.sse.iwork

import android.app.Application

import unnamed.AppContext

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.context = this
    }
}
