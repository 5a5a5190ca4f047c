/*
 * Shows the wudu steps as swipeable pages. The view-building onCreateView(...) fills a ViewPager with an
 * adapter built from PrayerSteps.washStepNames and washImageIds. onResume() and onStop() set the host
 * MainActivity's title and drawer the same way TasbeehListFragment does.
 */
package com.evdenia.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdenia.activity.MainActivity;
import com.evdenia.adapters.WuduStepsPagerAdapter;
import com.evdenia.analytics.AnalyticsTracker;
import com.evdenia.steps.PrayerSteps;
import com.salahmethod.stepbystepsalat.prayertime.R;

public class WuduFragment extends Fragment{
	
	private ViewPager wuduPager;
	private AnalyticsTracker analyticsTracker;
	
    private void initViews(View view){
    	wuduPager = (ViewPager) view.findViewById(R.id.wudu_pager);
    }
    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating against container without attaching lets the layout use the container's layout
		// parameters while leaving the attachment to the caller.
		View view = inflater.inflate(R.layout.fragment_wuzu, container, false);
		initViews(view);
		
		// The pager is also passed to its own adapter.
		wuduPager.setAdapter(new WuduStepsPagerAdapter(getActivity(), PrayerSteps.washStepNames, PrayerSteps.washImageIds, wuduPager));
		
		analyticsTracker.trackScreen(getActivity(), "Wudu Screen");
		return view;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		analyticsTracker = new AnalyticsTracker(getContext());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		((MainActivity)getActivity()).toolbar.setTitle(getString(R.string.wudu));
		((MainActivity)getActivity()).animateDrawerOpen();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		((MainActivity)getActivity()).setDrawerEnabled(true);
		((MainActivity)getActivity()).animateDrawerClose();
	}
	
}
