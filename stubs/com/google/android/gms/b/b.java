// Stand-in for the task API's failure listener.
package com.google.android.gms.b;

public interface b {
    void a(Exception exception);
}
