/*
 * Describes one tab by an immutable title and indicator colour. createFragment returns a new
 * MissedSalah fragment for position 0, a new Mistakes fragment for position 1, and null for any
 * other position.
 */
package com.evdenia.adapters;

import android.support.v4.app.Fragment;

import com.evdenia.fragments.MissedSalahFragment;
import com.evdenia.fragments.MistakesFragment;

public class SecondaryTabSpec {
	
	private final CharSequence title;
    private final int indicatorColor;
    @SuppressWarnings("unused")
	private final int extraValue;
    
    public SecondaryTabSpec(CharSequence title, int indicatorColor, int extraValue) {
        this.title = title;
        this.indicatorColor = indicatorColor;
        this.extraValue = extraValue;
    }

    /**
     * Creates a new instance on each call; the position alone decides which one.
     */
    Fragment createFragment(int position) {
    	Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = MissedSalahFragment.newInstance();
                break;
            case 1:
                fragment = MistakesFragment.newInstance();
                break;
        }

        return fragment;
    }

    public CharSequence getTitle() {
        return title;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

}
