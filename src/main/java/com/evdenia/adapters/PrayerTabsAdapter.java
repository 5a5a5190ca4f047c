/*
 * Drives a fragment pager from a list of SecondaryTabSpec entries, one page each. The page count
 * is the list size, each fragment comes from its entry's createFragment given the page index, and
 * each title comes from getTitle.
 */
package com.evdenia.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PrayerTabsAdapter extends FragmentPagerAdapter {

	private Context context;
	private List<SecondaryTabSpec> tabs = new ArrayList<SecondaryTabSpec>();

	public PrayerTabsAdapter(FragmentManager fm, Context context, List<SecondaryTabSpec> secondaryTabSpecs) {
		super(fm);

		this.context = context;
		tabs = secondaryTabSpecs;
	}

	@Override
	public Fragment getItem(int index) {
		return (tabs.get(index)).createFragment(index);
	}

	@Override
	public int getCount() {
		return tabs.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return tabs.get(position).getTitle();
	}

}
