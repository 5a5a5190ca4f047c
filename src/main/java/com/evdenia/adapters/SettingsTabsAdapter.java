/*
 * Maps pager positions onto a list of PrayerTabSpec entries. The list size is the page count, and
 * the entry at each position creates that page's fragment, given the position, and supplies the
 * tab title.
 */
package com.evdenia.adapters;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SettingsTabsAdapter extends FragmentPagerAdapter {

	private Context context;
	private List<PrayerTabSpec> tabs = new ArrayList<>();

	public SettingsTabsAdapter(FragmentManager fm, Context context,
			List<PrayerTabSpec> prayerTabSpecs) {
		super(fm);

		this.context = context;
		tabs = prayerTabSpecs;
	}

	@Override
	public android.support.v4.app.Fragment getItem(int index) {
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
