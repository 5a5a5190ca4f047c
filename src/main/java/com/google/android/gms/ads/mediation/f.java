/*
 * Holds state for a mediation object: flags a and b with their setters and getters, a Bundle c
 * that starts empty, views d and e, and a com.google.android.gms.ads.h reference. The View-taking
 * methods a, b and c, and the method e, are empty and not final, so subclasses can override them.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.bgv;

@bgv
public class f {
    private com.google.android.gms.ads.h f_2;
    private boolean g;
    protected boolean a;
    protected Bundle c = new Bundle();
    private View e;
    protected boolean b;
    protected View d;

    public void a(View view) {
    }

    public final void a(com.google.android.gms.ads.h value) {
        this.f_2 = value;
    }

    public final void a(boolean value) {
        this.a = value;
    }

    public final boolean a() {
        return this.a;
    }

    public void b(View view) {
    }

    public final void b(boolean value) {
        this.b = value;
    }

    public final boolean b() {
        return this.b;
    }

    public final Bundle c() {
        return this.c;
    }

    public void c(View view) {
    }

    public View d() {
        return this.d;
    }

    public void e() {
    }

    public final View f() {
        return this.e;
    }

    public final com.google.android.gms.ads.h g() {
        return this.f_2;
    }

    public boolean h() {
        return this.g;
    }
}
