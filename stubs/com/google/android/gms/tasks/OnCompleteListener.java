// Stand-in for the task API's complete listener, the type of Task's complete-listener overloads.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
}
