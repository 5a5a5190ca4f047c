/*
 * Shows the wudu steps as swipeable pages. The view-building a(...) fills a ViewPager with an
 * adapter built from PrayerSteps.washStepNames and washImageIds. s() and u() set the host
 * MainActivity's title and drawer the same way TasbeehListFragment does.
 */
package com.evdenia.fragments;

import android.os.Bundle;
import android.support.v4.a.i;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdenia.activity.MainActivity;
import com.evdenia.adapters.WuduStepsPagerAdapter;
import com.evdenia.analytics.AnalyticsTracker;
import com.evdenia.steps.PrayerSteps;
import com.salahmethod.stepbystepsalat.prayertime.R;

public class WuduFragment extends i{
	
	private ViewPager wuduPager;
	private AnalyticsTracker analyticsTracker;
	
    private void initViews(View view){
    	wuduPager = (ViewPager) view.findViewById(R.id.wudu_pager);
    }
    
    @Override
	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating against container without attaching lets the layout use the container's layout
		// parameters while leaving the attachment to the caller.
		View view = inflater.inflate(R.layout.fragment_wuzu, container, false);
		initViews(view);
		
		// The pager is also passed to its own adapter.
		wuduPager.setAdapter(new WuduStepsPagerAdapter(j(), PrayerSteps.washStepNames, PrayerSteps.washImageIds, wuduPager));
		
		analyticsTracker.trackScreen(j(), "Wudu Screen");
		return view;
	}
	
	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		analyticsTracker = new AnalyticsTracker(i());
	}
	
	@Override
	public void s() {
		super.s();
		((MainActivity)j()).toolbar.setTitle(a(R.string.wudu));
		((MainActivity)j()).animateDrawerOpen();
	}
	
	@Override
	public void u() {
		super.u();
		((MainActivity)j()).setDrawerEnabled(true);
		((MainActivity)j()).animateDrawerClose();
	}
	
}
