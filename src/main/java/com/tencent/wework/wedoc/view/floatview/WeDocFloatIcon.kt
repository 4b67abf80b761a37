/*
 * Floating-icon presets that hold drawable ids, plus dp sizes converted to pixels once when each
 * constant is created.
 */
package com.tencent.wework.wedoc.view.floatview

import com.sse.iwork.R

import unnamed.AppContext

enum class WeDocFloatIcon(
    backgroundId: Int,
    loadingId: Int,
    foregroundId: Int,
    hdp: Int,
    vdp: Int,
    yOffset: Int
) {
    DOC(
        R.drawable.floating_service_bg, 0,
        R.drawable.floating_service_ic,
        0,
        0,
        0
    );

    var backgroundId = 0
    var loadingId = 0
    var foregroundId = 0
    var vMargin = 0
    var hMargin = 0
    var yOffset = 0

    init {
        this.backgroundId = backgroundId
        this.loadingId = loadingId
        this.foregroundId = foregroundId
        // Zero dp values skip dp2px and leave the field at 0. hdp feeds hMargin and vdp feeds
        // vMargin, and DOC passes all zeros.
        if (vdp != 0) {
            this.vMargin = AppContext.dp2px(vdp)
        }
        if (hdp != 0) {
            this.hMargin = AppContext.dp2px(hdp)
        }
        if (yOffset != 0) {
            this.yOffset = AppContext.dp2px(yOffset)
        }
    }
}
