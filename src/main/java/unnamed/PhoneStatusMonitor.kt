/*
 * Registers itself for call-state updates when it is built. It reports to its listener only the
 * switches between idle and calling, with both ringing and off-hook counting as calling. uninit
 * unregisters it.
 */
package unnamed

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

class PhoneStatusMonitor(context: Context, private val listener: Listener) : PhoneStateListener() {
    interface Listener {
        fun onCallStateChanged(isCalling: Boolean)
    }

    private val telephonyManager = context.getSystemService(TelephonyManager::class.java)
    private var isCalling = false

    init {
        telephonyManager.listen(this, LISTEN_CALL_STATE)
    }

    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        // Example: RINGING reports true, a following OFFHOOK reports nothing, and a later IDLE
        // reports false.
        if (isCalling != (state != TelephonyManager.CALL_STATE_IDLE)) {
            isCalling = !isCalling
            listener.onCallStateChanged(isCalling)
        }
    }

    fun uninit() = telephonyManager.listen(this, LISTEN_NONE)
}
