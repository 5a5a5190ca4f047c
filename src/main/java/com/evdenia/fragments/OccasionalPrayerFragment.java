/*
 * Hosts the occasional-prayer section as a tab strip over a ViewPager whose pages come from a
 * SettingsTabsAdapter built on a list of five tab specs. onCreate fills that list and creates the
 * analytics tracker. onCreateView then inflates, binds and logs the screen, and onViewCreated
 * wires the adapter, pager and tab strip together. onResume and onStop adjust the host's toolbar
 * and drawer. Those calls cast getActivity to MainActivity, so the fragment must be hosted by that
 * activity.
 */
package com.evdenia.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdenia.activity.MainActivity;
import com.evdenia.adapters.PrayerTabSpec;
import com.evdenia.adapters.SettingsTabsAdapter;
import com.evdenia.analytics.AnalyticsTracker;
import com.evdenia.tabutils.SlidingTabLayout;
import com.salahmethod.stepbystepsalat.prayertime.R;

import java.util.ArrayList;
import java.util.List;

public class OccasionalPrayerFragment extends Fragment {

    private SettingsTabsAdapter pagerAdapter;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private AnalyticsTracker analytics;

    /**
     * The colorizer indexes this list by tab position, so it must hold an entry for every position
     * the strip asks about.
     */
    private List<PrayerTabSpec> tabs = new ArrayList<>();

    private void bindViews(View rootView) {
        tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.ocassional_prayer_tab);
        viewPager = (ViewPager) rootView.findViewById(R.id.ocassional_prayer_pager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_occasional_prayer, null);

        bindViews(rootView);

        // analytics is assigned only in onCreate(Bundle), so it must run before this line, or this call
        // fails on null.
        analytics.trackScreen(getActivity(),"Occasional Prayer Screen");

        return rootView;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Filled in onCreate, which runs before onViewCreated, so the list is complete when the
        // adapter and colorizer receive it.
        tabs.add(new PrayerTabSpec(getString(R.string.jumma), getResources().getColor(R.color.white),
                getResources().getColor(R.color.colorPrimary)));

        tabs.add(new PrayerTabSpec(getString(R.string.funeral), getResources().getColor(R.color.white),
                getResources().getColor(R.color.colorPrimary)));

        tabs.add(new PrayerTabSpec(getString(R.string.tasbeeh), getResources().getColor(R.color.white),
                getResources().getColor(R.color.colorPrimary)));

        tabs.add(new PrayerTabSpec(getString(R.string.istikhara), getResources().getColor(R.color.white),
                getResources().getColor(R.color.colorPrimary)));

        tabs.add(new PrayerTabSpec(getString(R.string.eid), getResources().getColor(R.color.white),
                getResources().getColor(R.color.colorPrimary)));

        analytics = new AnalyticsTracker(getContext());

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        pagerAdapter = new SettingsTabsAdapter(getChildFragmentManager(), getContext(), tabs);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setDistributeEvenly(true);
        // The tab strip is linked only after the pager has its adapter, which is where the pages
        // it shows come from.
        tabLayout.setViewPager(viewPager);

        tabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

            @Override
            public int getIndicatorColor(int position) {
                // A position past the end of tabs would throw IndexOutOfBoundsException.
                return tabs.get(position).getIndicatorColor();
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).toolbar.setTitle(getString(R.string.occasional_prayer));

        // View.setElevation exists only from API 21, hence the guard. On older versions neither
        // elevation is changed. On newer ones the toolbar is flattened and the tab strip raised,
        // so the shadow falls below the tabs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((MainActivity) getActivity()).toolbar.setElevation(0);
            tabLayout.setElevation(getResources().getDimension(R.dimen._5sdp));
        }

        ((MainActivity) getActivity()).animateDrawerOpen();
    }

    @Override
    public void onStop() {
        // Leaving the screen enables the drawer and then animates it closed.
        super.onStop();
        ((MainActivity) getActivity()).setDrawerEnabled(true);
        ((MainActivity) getActivity()).animateDrawerClose();
    }
}
