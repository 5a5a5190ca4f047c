/*
 * Shows the five daily prayer screens as swipeable tabs under a sliding tab strip, inside
 * MainActivity's toolbar and drawer. onCreate builds the tab specs, each a title and two colours,
 * and creates the analytics tracker. onCreateView binds the strip and pager and logs the screen
 * view. onViewCreated connects the pager adapter to the strip. onResume and onStop cast the host
 * to MainActivity, so this fragment must live in that activity.
 */
package com.evdenia.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdenia.activity.MainActivity;
import com.evdenia.adapters.HomeTabsAdapter;
import com.evdenia.adapters.MainTabSpec;
import com.evdenia.analytics.AnalyticsTracker;
import com.evdenia.tabutils.SlidingTabLayout;
import com.salahmethod.stepbystepsalat.prayertime.R;

import java.util.ArrayList;
import java.util.List;

public class DailyPrayerFragment extends android.support.v4.app.Fragment{

    private HomeTabsAdapter pagerAdapter;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Holds the tab specs in display order; the adapter and the indicator colorizer both index
     * this list by pager position.
     */
    private List<MainTabSpec> tabItems = new ArrayList<>();
    private AnalyticsTracker analytics; 

    public DailyPrayerFragment(){}

    private void bindViews(View view) {
        tabLayout = (SlidingTabLayout)view.findViewById(R.id.daily_prayer_tab);
        viewPager = (ViewPager)view.findViewById(R.id.daily_prayer_pager);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_prayer, null);
        bindViews(view);
        // analytics is created in onCreate(Bundle), which runs before this view is made; if the tracker
        // were created any later, this call would throw.
        analytics.trackScreen(getActivity(), "Daily Prayer Screen");
        return view;
    }

    @Override
    public void onCreate(Bundle anInstance){
        super.onCreate(anInstance);
        // Tabs are appended in the order Fajar, Duhr, Asr, Maghrib, Isha, so position 0 is Fajar
        // and position 4 is Isha.
        tabItems.add(new MainTabSpec(getString(R.string.fajar), getResources().getColor(R.color.white), getResources().getColor(R.color.colorPrimary)));
        tabItems.add(new MainTabSpec(getString(R.string.duhr), getResources().getColor(R.color.white), getResources().getColor(R.color.colorPrimary)));
        tabItems.add(new MainTabSpec(getString(R.string.asr), getResources().getColor(R.color.white), getResources().getColor(R.color.colorPrimary)));
        tabItems.add(new MainTabSpec(getString(R.string.maghrib), getResources().getColor(R.color.white), getResources().getColor(R.color.colorPrimary)));
        tabItems.add(new MainTabSpec(getString(R.string.isha), getResources().getColor(R.color.white), getResources().getColor(R.color.colorPrimary)));

        analytics = new AnalyticsTracker(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle anInstance) {
        super.onViewCreated(view, anInstance);

        // The adapter is given the child fragment manager because its pages are fragments nested
        // inside this one.
        pagerAdapter = new HomeTabsAdapter(getChildFragmentManager(), getContext(), tabItems);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setDistributeEvenly(true);
        // The adapter is set before the pager is handed to the strip, so the strip receives a
        // pager that already has its pages.
        tabLayout.setViewPager(viewPager);

        tabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
                @Override
                public int getIndicatorColor(int position) {
                    // Each tab's indicator colour comes from its own spec, e.g. position 2 reads
                    // the Asr spec.
                    return tabItems.get(position).getIndicatorColor();
                }
        });
    }

    @Override
    public void onResume() {
        // Each time the screen comes back to the foreground, it retitles the shared toolbar and
        // runs the drawer open animation.
        super.onResume();
        ((MainActivity)getActivity()).toolbar.setTitle(getString(R.string.daily_prayer));
        // View elevation exists only from API 21 (Lollipop). Here the toolbar's shadow is removed
        // and the tab strip gets a 5sdp shadow instead, so the two read as one bar; older devices
        // skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            ((MainActivity)getActivity()).toolbar.setElevation(0f);
            tabLayout.setElevation(getResources().getDimension(R.dimen._5sdp));
        }
        ((MainActivity)getActivity()).animateDrawerOpen();
    }

    @Override
    public void onStop(){
        // When the screen stops, the drawer is re-enabled and closed, which reverses the open
        // animation started in onResume.
        super.onStop();
        ((MainActivity)getActivity()).setDrawerEnabled(true);
        ((MainActivity)getActivity()).animateDrawerClose();
    }
}
