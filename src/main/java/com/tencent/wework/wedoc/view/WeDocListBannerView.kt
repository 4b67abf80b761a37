/*
 * A banner row that inflates its layout into itself and binds a WeDocBanner message to it: icon,
 * title text and a click listener that receives both the view and the data. The static
 * getViewContext lets Java callers read the context saved at construction.
 */
package com.tencent.wework.wedoc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout

import com.sse.iwork.R
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.weworklocal.foundation.model.pb.Corpinfo

import unnamed.AppContext
import unnamed.BannerClickListener
import unnamed.BytesUtil
import unnamed.ImageLoader

class WeDocListBannerView : RelativeLayout {
    /**
     * Set in initView, which every constructor calls, so it is initialised before getViewContext
     * can read it.
     */
    private lateinit var mContext: Context

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        mContext = context
        LayoutInflater.from(context).inflate(R.layout.wedoc_list_banner_item_layout, this, true);
    }

    fun setBannerData(data: Corpinfo.WeDocBanner) {
        // The banner icon and title arrive as byte fields and are turned into strings with
        // BytesUtil.asString.
        ImageLoader.load(findViewById<ImageView>(R.id.icon), BytesUtil.asString(data.wedocBannerIcon),
            AppContext.getDrawable(R.drawable.healthform_we_doc)
            , null)
        findViewById<ConfigurableTextView>(R.id.title).text = BytesUtil.asString(data.wedocBannerTitleUpdateNotice)
        // setOnClickListener replaces any earlier listener, so binding new data also rebinds the
        // click.
        findViewById<RelativeLayout>(R.id.banner_root_view).setOnClickListener(
            BannerClickListener(
                this,
                data
            )
        )

    }

    companion object {

        @JvmStatic
        fun getViewContext(view: WeDocListBannerView): Context {
            return view.mContext
        }
    }

}
