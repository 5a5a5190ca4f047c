/*
 * The screens' tab strip, handed on to the design library's TabLayout: one tab per page titled by getPageTitle, a tap selects that page, the selected tab's indicator takes the colorizer's colour.
 */
package com.evdenia.tabutils;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SlidingTabLayout extends TabLayout {

    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private TabColorizer tabColorizer;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                applyIndicatorColor(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        setTabMode(distributeEvenly ? MODE_FIXED : MODE_SCROLLABLE);
    }

    public void setViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        this.tabColorizer = tabColorizer;
        applyIndicatorColor(getSelectedTabPosition());
    }

    private void applyIndicatorColor(int position) {
        if (tabColorizer != null && position >= 0) {
            setSelectedTabIndicatorColor(tabColorizer.getIndicatorColor(position));
        }
    }
}
