/*
 * Forwards phone call starts and ends to native audio code through one static monitor and
 * listener, passing a stored native handle back each time. It also keeps a flag that callers can
 * poll and clear. Call addTelephoneObserver before any events arrive, since it creates the
 * monitor. removeTelephoneObserver tears the monitor down and drops the listener, which suppresses
 * any end callbacks still pending.
 */
package com.tencent.xcast.audio;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import unnamed.PhoneStatusMonitor;

public class TelephoneObserver {

    private static PhoneStatusMonitor mPhoneStatusMonitor;
    private static PhoneStatusMonitor.Listener mPhoneStatusListener;

    /**
     * Set only when a call starts. It is cleared by reset, add and remove, never by the call
     * ending.
     */
    private static boolean mPhoneInterruptFlag;

    public static boolean getPhoneInterruptFlag(){
        return mPhoneInterruptFlag;
    }

    public static void resetPhoneInterruptFlag(){
        mPhoneInterruptFlag = false;
    }

    /**
     * Passed unchanged to both native callbacks; each add call overwrites it.
     */
    static long nativeAudioDeviceManager;
    private static native void onInterruptionBegan(long nativeObject);
    static native void onInterruptionEnded(long nativeObject);

    static class MyPhoneStatusListener implements PhoneStatusMonitor.Listener {

        private MyPhoneStatusListener() {}

        @Override
        public void onCallStateChanged(boolean isCalling) {
            Log.w("MyPhoneStatusListener", "onCallStateChanged, isCalling:" + isCalling);
            // The end branch's Handler binds to the calling thread's Looper, so the delayed notice
            // runs on that thread.
            if (isCalling) {
                onInterruptionBegan(nativeAudioDeviceManager);
                mPhoneInterruptFlag = true;
            }else{
                // End of the call is reported to native code after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skipped after removeTelephoneObserver.
                        if (mPhoneStatusListener == MyPhoneStatusListener.this)
                            onInterruptionEnded(nativeAudioDeviceManager);
                    }

                }, 2000);
            }

        }
    }

    public static void addTelephoneObserver(Context context, long nativeObject){
        nativeAudioDeviceManager = nativeObject;
        // An existing listener and monitor are reused, so a repeated add only updates the handle
        // and clears the flag, and the monitor keeps the first context.
        if (mPhoneStatusListener == null) {
            mPhoneStatusListener = new MyPhoneStatusListener();
        }

        if (mPhoneStatusMonitor == null) {
            mPhoneStatusMonitor = new PhoneStatusMonitor(context, mPhoneStatusListener);
        }
        mPhoneInterruptFlag = false;
    }

    public static void removeTelephoneObserver(){
        mPhoneInterruptFlag = false;

        if(mPhoneStatusMonitor != null){
            mPhoneStatusMonitor.uninit();
            mPhoneStatusMonitor = null;
        }
        // Nulling the listener makes pending 2000 ms end callbacks fail their identity check and
        // skip the native call.
        mPhoneStatusListener = null;
    }

}
