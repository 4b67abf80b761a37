/*
 * On a click, decodes the banner's URL bytes as UTF-8 and parses them into a Uri. It then starts
 * an ACTION_VIEW activity for that Uri from the context that WeDocListBannerView.getViewContext
 * returns for the view.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.tencent.wework.wedoc.view.WeDocListBannerView
import com.tencent.weworklocal.foundation.model.pb.Corpinfo

class BannerClickListener(private val view: WeDocListBannerView, private val banner: Corpinfo.WeDocBanner) : View.OnClickListener {
    override fun onClick(v: View?) {
        val link = Uri.parse(BytesUtil.asString(banner.wedocBannerUrl))
        WeDocListBannerView.getViewContext(view).startActivity(Intent(Intent.ACTION_VIEW, link))
    }
}
