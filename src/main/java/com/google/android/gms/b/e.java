package com.google.android.gms.b;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class e<TResult> {
    /**
     * Each registration returns this task so calls can be chained.
     */
    public abstract e<TResult> a(Activity activity, b listener);

    public abstract e<TResult> a(Activity activity, c<? super TResult> listener);

    /**
     * Both complete-listener overloads throw unless a subclass overrides them, unlike the abstract
     * overloads, which every subclass must implement.
     */
    public e<TResult> a(a<TResult> listener) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    public e<TResult> a(Executor executor, a<TResult> listener) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    public abstract e<TResult> a(Executor executor, b listener);

    public abstract e<TResult> a(Executor executor, c<? super TResult> listener);

    public abstract boolean a();

    public abstract boolean b();

    public abstract TResult c();

    public abstract Exception d();
}
