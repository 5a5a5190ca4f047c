// Stand-in for the task API's success listener.
package com.google.android.gms.b;

public interface c<TResult> {
    void a(TResult result);
}
