// Stand-in for the ad SDK type that mediation.f holds and hands back; nothing is called on it.
package com.google.android.gms.ads;

public final class h {
}
