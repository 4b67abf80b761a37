/*
 * Pairs each of five container activity classes with a matching subclass of this self-closing
 * activity. findTaskAffinity takes a context and returns the paired class, or null when the
 * context's exact class is not one of the five.
 */
package com.tencent.mm.plugin.appbrand.utils

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.tencent.luggage.wxa.standalone_open_runtime.container.WxaContainerActivity0
import com.tencent.luggage.wxa.standalone_open_runtime.container.WxaContainerActivity1
import com.tencent.luggage.wxa.standalone_open_runtime.container.WxaContainerActivity2
import com.tencent.luggage.wxa.standalone_open_runtime.container.WxaContainerActivity3
import com.tencent.luggage.wxa.standalone_open_runtime.container.WxaContainerActivity4

import kotlin.jvm.JvmStatic

/**
 * 跳板Activity，在 onResume 之后立即执行 finish。
 */
open class TaskToFrontActivity : AppCompatActivity() {
    override fun onResume() {
        super.onResume()
        // finish is called after super.onResume, so the activity completes its resume before
        // closing and never stays on screen.
        finish()
    }

    companion object {
        @JvmStatic
        fun findTaskAffinity(context: Context): Class<out TaskToFrontActivity>? {
            // The when compares the exact runtime class, so a subclass of WxaContainerActivity2
            // gets null, not TaskToFrontActivity2. For example, a WxaContainerActivity3 context
            // yields TaskToFrontActivity3.
            return when (context.javaClass) {
                WxaContainerActivity0::class.java -> {
                    TaskToFrontActivity0::class.java
                }
                WxaContainerActivity1::class.java -> {
                    TaskToFrontActivity1::class.java
                }
                WxaContainerActivity2::class.java -> {
                    TaskToFrontActivity2::class.java
                }
                WxaContainerActivity3::class.java -> {
                    TaskToFrontActivity3::class.java
                }
                WxaContainerActivity4::class.java -> {
                    TaskToFrontActivity4::class.java
                }
                else -> null
            }
        }
    }
}

/**
 * These five subclasses, numbered 0 to 4 like the containers, inherit all behaviour and differ
 * only by class identity.
 */
class TaskToFrontActivity0 : TaskToFrontActivity()
class TaskToFrontActivity1 : TaskToFrontActivity()
class TaskToFrontActivity2 : TaskToFrontActivity()
class TaskToFrontActivity3 : TaskToFrontActivity()
class TaskToFrontActivity4 : TaskToFrontActivity()
