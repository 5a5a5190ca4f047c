/*
 * Declares one method, getVideoController, which returns an asr.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.internal.asr;

public interface l {
    asr getVideoController();
}
