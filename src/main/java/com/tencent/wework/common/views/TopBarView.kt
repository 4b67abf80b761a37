/*
 * A RelativeLayout whose constructor adds the view that initLayout returns, if there is one; the
 * base initLayout returns null. An override runs inside this constructor, before the subclass's
 * own property initializers have run, so it must not rely on them.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

open class TopBarView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    interface OnButtonClickListener {
        fun onTopBarViewButtonClicked(view: View?, buttonID: Int)
    }

    init {
        initLayout(LayoutInflater.from(context))?.let { addView(it) }
    }

    open fun initLayout(inflater: LayoutInflater?): View? = null
}
