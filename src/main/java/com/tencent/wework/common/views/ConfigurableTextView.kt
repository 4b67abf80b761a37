/*
 * An open TextView that passes its context and attributes through and adds nothing else.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class ConfigurableTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
