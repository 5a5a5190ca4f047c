/*
 * Hosts a two-tab pager, with missed salah first and mistakes second, under a sliding tab strip.
 * It records a screen view with the analytics tracker. onCreate builds the tab specs and the
 * tracker, onCreateView records the screen, and onViewCreated connects the adapter, the pager and
 * the tab strip. onResume and onStop cast the host to MainActivity to change its toolbar and
 * drawer, so this fragment works only inside that activity.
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
import com.evdenia.adapters.PrayerTabsAdapter;
import com.evdenia.adapters.SecondaryTabSpec;
import com.evdenia.analytics.AnalyticsTracker;
import com.evdenia.tabutils.SlidingTabLayout;
import com.salahmethod.stepbystepsalat.prayertime.R;

import java.util.ArrayList;
import java.util.List;

public class MakingUpFragment extends Fragment {
    private SlidingTabLayout tabLayout;
    private ViewPager pager;
    private PrayerTabsAdapter pagerAdapter;
    private AnalyticsTracker tracker;
    /**
     * Filled in onCreate and read by position by both the adapter and the tab colorizer: index 0
     * is missed salah and index 1 is mistakes.
     */
    private List<SecondaryTabSpec> tabs = new ArrayList<>();

    private void bindViews(View view) {
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.making_up_tab);
        pager = (ViewPager) view.findViewById(R.id.making_up_pager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_making_up, null);
        bindViews(rootView);
        // tracker is created in onCreate, which runs before onCreateView, so it is non-null here.
        tracker.trackScreen(getActivity(), "Making Up Screen");
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabs.add(new SecondaryTabSpec(getString(R.string.missed_salah), getResources().getColor(R.color.white), getResources().getColor(R.color.colorPrimary)));
        tabs.add(new SecondaryTabSpec(getString(R.string.mistakes), getResources().getColor(R.color.white), getResources().getColor(R.color.colorPrimary)));
        tracker = new AnalyticsTracker(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the child fragment manager so the tab pages belong to this fragment rather than to
        // the activity.
        pagerAdapter = new PrayerTabsAdapter(getChildFragmentManager(), getContext(), tabs);
        pager.setAdapter(pagerAdapter);

        tabLayout.setDistributeEvenly(true);
        tabLayout.setViewPager(pager);
        tabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                // The colorizer looks up the spec at the same index as the tab.
                return tabs.get(position).getIndicatorColor();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).toolbar.setTitle(getString(R.string.making_up));
        // setElevation exists only from API 21 onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((MainActivity) getActivity()).toolbar.setElevation(0);
            tabLayout.setElevation(getResources().getDimension(R.dimen._5sdp));
        }
        ((MainActivity) getActivity()).animateDrawerOpen();
    }

    @Override
    public void onStop() {
        // Re-enables the host's drawer and animates it closed when this screen stops.
        super.onStop();
        ((MainActivity) getActivity()).setDrawerEnabled(true);
        ((MainActivity) getActivity()).animateDrawerClose();
    }
}
