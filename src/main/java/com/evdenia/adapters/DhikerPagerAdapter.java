/*
 * Builds one pager page per LocationData item, inflating a fresh page when it is created and
 * removing it when it is destroyed. Page 0 shows the first-page layout and hides the dhikr layout,
 * and every other page does the reverse. The Arabic, transliteration, translation and reference
 * views receive the item's city name, country code, time zone and country name, in that order.
 */
package com.evdenia.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdenia.model.LocationData;
import com.salahmethod.stepbystepsalat.prayertime.R;

import java.util.ArrayList;

public class DhikerPagerAdapter extends PagerAdapter {

	ArrayList<LocationData> items;
	Context context;

	public DhikerPagerAdapter(Context context,ArrayList<LocationData> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_dhiker_single_page,
				container, false);
		
	    RelativeLayout firstPageLayout = (RelativeLayout) view.findViewById(R.id.first_page_layout);
	    LinearLayout dhikrLayout = (LinearLayout) view.findViewById(R.id.dhiker_layout);
	    
	    TextView arabicTextView = (TextView) view.findViewById(R.id.dhiker_arabic);
	    TextView transliterationTextView = (TextView) view.findViewById(R.id.dhiker_transliteration);
	    TextView translationTextView = (TextView) view.findViewById(R.id.dhiker_translation);
	    TextView referenceTextView = (TextView) view.findViewById(R.id.dhiker_reference);

	    // set font
	    Typeface arabicFont = Typeface.createFromAsset(context.getAssets(),"XBZarIndoPak.ttf");
	    arabicTextView.setTypeface(arabicFont);
	    
	    // show or hide first page layout
	    if (position == 0) {
	        dhikrLayout.setVisibility(View.GONE);
	        firstPageLayout.setVisibility(View.VISIBLE);
	      } else {
	        dhikrLayout.setVisibility(View.VISIBLE);
	        firstPageLayout.setVisibility(View.GONE);
	    }
	    
		// Page 0 also reads items.get(0), so the list holds one entry per page, the first page
		// included.
		arabicTextView.setText(items.get(position).getCityName());
		transliterationTextView.setText(items.get(position).getCountryCode());
		translationTextView.setText(items.get(position).getTimeZone());
		referenceTextView.setText(items.get(position).getCountryName());
		// The page is added to the container and returned as its own key. isViewFromObject matches
		// that key by identity, and destroyItem removes it.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return items.size();
	}

}
