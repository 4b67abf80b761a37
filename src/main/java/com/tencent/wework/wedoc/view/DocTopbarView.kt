/*
 * A top bar that inflates its own doc layout and can show or hide a count on the right button's
 * text view.
 */
package com.tencent.wework.wedoc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.sse.iwork.R
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView

class DocTopbarView : TopBarView {
    constructor(context: Context, attr: AttributeSet) : super
    (context, attr)

    override fun initLayout(inflater: LayoutInflater?): View? {
        View.inflate(context, R.layout.doc_top_bar_view, this)
        // View.inflate already attaches the layout to this view, so no separate root view is
        // returned.
        return null;
    }

    /**
     * 在topbarViewr右上角设置Text显示
     */
    fun setTopbarRightBtn4RightTopText(num: String) {
        val topbarTextview = findViewById<ConfigurableTextView>(R.id.top_bar_right_button1_text)
        topbarTextview.visibility = View.VISIBLE
        // Counts above 99 show as "99": "150" shows "99" and "42" shows "42". num must parse as an
        // integer or parseInt throws NumberFormatException.
        topbarTextview.setText(if (Integer.parseInt(num) > 99) "99" else num)
    }

    //右上角Text消失
    fun setTopbarRightBtn4RightTopTextGone() {
        val topbarTextview = findViewById<ConfigurableTextView>(R.id.top_bar_right_button1_text)
        topbarTextview.visibility = View.GONE
    }


}
