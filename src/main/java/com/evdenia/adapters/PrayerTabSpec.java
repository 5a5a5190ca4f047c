/*
 * Describes one tab by an immutable title and indicator colour, and creates the page fragment for
 * a pager position. createFragment maps positions 0 to 4, in that order, to a new Jumma, Funeral,
 * Occasional Tasbeeh, Istikhara and Eid fragment. Any other position returns null, so callers must
 * keep positions within that range.
 */
package com.evdenia.adapters;

import android.support.v4.app.Fragment;

import com.evdenia.fragments.EidFragment;
import com.evdenia.fragments.FuneralPrayerFragment;
import com.evdenia.fragments.IstikharaPrayerFragment;
import com.evdenia.fragments.JummaPrayerFragment;
import com.evdenia.fragments.OccasionalTasbeehFragment;

public class PrayerTabSpec {
	
	private final CharSequence title;
    private final int indicatorColor;
    @SuppressWarnings("unused")
	private final int extraValue;
    
    public PrayerTabSpec(CharSequence title, int indicatorColor, int extraValue) {
        this.title = title;
        this.indicatorColor = indicatorColor;
        this.extraValue = extraValue;
    }

    /**
     * Builds a new fragment on every call via newInstance. The choice depends only on position,
     * not on this spec's title or colour.
     */
    Fragment createFragment(int position) {
    	Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = JummaPrayerFragment.newInstance();
                break;
            case 1:
                fragment = FuneralPrayerFragment.newInstance();
                break;
            case 2:
                fragment = OccasionalTasbeehFragment.newInstance();
                break;
            case 3:
                fragment = IstikharaPrayerFragment.newInstance();
                break;
            case 4:
                fragment = EidFragment.newInstance();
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
