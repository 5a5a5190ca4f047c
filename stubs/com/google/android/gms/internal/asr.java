// Stand-in for the ad SDK's video controller that mediation.l returns; nothing is called on it.
package com.google.android.gms.internal;

public final class asr {
}
