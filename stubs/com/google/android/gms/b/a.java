// Stand-in for the task API's complete listener, the type of e's complete-listener overloads.
package com.google.android.gms.b;

public interface a<TResult> {
}
