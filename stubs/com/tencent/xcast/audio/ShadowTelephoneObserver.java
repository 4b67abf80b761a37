// Stand-in for the native audio engine: a Robolectric shadow of TelephoneObserver's native methods.
package com.tencent.xcast.audio;

import org.robolectric.annotation.*;

@Implements(TelephoneObserver.class)
public class ShadowTelephoneObserver {
    public static Long interruptionBegan, interruptionEnded;

    @Implementation
    protected static void onInterruptionBegan(long nativeObject) {
        interruptionBegan = nativeObject;
    }

    @Implementation
    protected static void onInterruptionEnded(long nativeObject) {
        interruptionEnded = nativeObject;
    }
}
