/*
 * A FrameLayout that acts as a top bar button listener. @JvmOverloads gives Java callers
 * constructors taking one to four arguments, with attrs defaulting to null and both style ids to
 * 0.
 */
package com.tencent.wework.wedoc.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.tencent.wework.common.views.TopBarView

import kotlin.jvm.JvmOverloads

class WhiteBoardPreviewView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), TopBarView.OnButtonClickListener {

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        TODO("Not yet implemented")
    }


}
