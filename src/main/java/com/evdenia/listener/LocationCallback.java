/*
 * Single-method callback whose onComplete takes no arguments and returns nothing.
 */
package com.evdenia.listener;

public interface LocationCallback {

    void onComplete();
}
