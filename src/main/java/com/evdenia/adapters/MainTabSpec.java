/*
 * Describes one tab by an immutable title and indicator colour, and creates the page fragment for
 * a pager position. createFragment maps positions 0 to 4, in that order, to a new Fajar, Duhr,
 * Asr, Maghrib and Isha fragment. Any other position returns null, so callers must keep positions
 * within that range.
 */
package com.evdenia.adapters;

import android.support.v4.app.Fragment;

import com.evdenia.fragments.AsrFragment;
import com.evdenia.fragments.DuhrFragment;
import com.evdenia.fragments.FajarFragment;
import com.evdenia.fragments.IshaFragment;
import com.evdenia.fragments.MaghribFragment;

public class MainTabSpec {
	
	private final CharSequence title;
    private final int indicatorColor;
    @SuppressWarnings("unused")
	private final int extraValue;
    
    public MainTabSpec(CharSequence title, int indicatorColor, int extraValue) {
        this.title = title;
        this.indicatorColor = indicatorColor;
        this.extraValue = extraValue;
    }

    /**
     * Builds a new fragment on every call through the fragments' newInstance factories. The result
     * depends only on the position argument, not on this spec's fields.
     */
    Fragment createFragment(int position) {
    	Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = FajarFragment.newInstance();
                break;
            case 1:
                fragment = DuhrFragment.newInstance();
                break;
            case 2:
                fragment = AsrFragment.newInstance();
                break;
            case 3:
                fragment = MaghribFragment.newInstance();
                break;
            case 4:
                fragment = IshaFragment.newInstance();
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
