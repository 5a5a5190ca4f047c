/*
 * Supplies a fragment pager with one page per MainTabSpec, in list order. getItem asks the spec at
 * the page index to create its fragment, passing that index, and getPageTitle returns the spec's
 * title.
 */
package com.evdenia.adapters;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeTabsAdapter extends FragmentPagerAdapter {

	private Context context;
	private List<MainTabSpec> tabs = new ArrayList<MainTabSpec>();

	public HomeTabsAdapter(FragmentManager fm, Context context,
			List<MainTabSpec> mainTabSpecs) {
		super(fm);

		this.context = context;
		tabs = mainTabSpecs;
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
