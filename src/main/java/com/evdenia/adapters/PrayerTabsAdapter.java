package com.evdenia.adapters;

import android.content.Context;
import android.support.v4.a.n;
import android.support.v4.a.r;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per tab spec, each fragment built from its own index. The list is held by reference, so
 * it must not change without notifying the adapter.
 */
public class PrayerTabsAdapter extends r {

	private Context context;
	private List<SecondaryTabSpec> tabs = new ArrayList<SecondaryTabSpec>();

	public PrayerTabsAdapter(n fm, Context context, List<SecondaryTabSpec> cityTabSpecs) {
		super(fm);

		this.context = context;
		tabs = cityTabSpecs;
	}

	@Override
	public android.support.v4.a.i getItem(int index) {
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
