// Stand-in for the ad SDK's internal banner state behind ads.d.b: its listener, sizes and ad unit id.
package com.google.android.gms.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public final class atb {
    private AdListener adListener;
    private AdSize[] adSizes;
    private String adUnitId;

    public final void a(AdListener adListener) {
        this.adListener = adListener;
    }

    public final void a(AdSize[] adSizes) {
        this.adSizes = adSizes;
    }

    public final void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final AdListener b() {
        return adListener;
    }

    public final AdSize c() {
        return adSizes[0];
    }

    public final String e() {
        return adUnitId;
    }
}
