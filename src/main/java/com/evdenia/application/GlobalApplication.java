/*
 * The manifest's application: holds the tone rows that the tone screen and its adapter share.
 */
package com.evdenia.application;

import android.app.Application;

public class GlobalApplication extends Application {

    public static int selectedTonePosition;
    public static int playingTonePosition = -1;
}
