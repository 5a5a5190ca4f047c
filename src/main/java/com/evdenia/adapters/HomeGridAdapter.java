/*
 * Fills a grid with one cell per label, pairing icons[i] with labels[i]. The count comes from
 * labels, so the icon array must be at least as long or getView throws for the extra positions.
 */
package com.evdenia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.salahmethod.stepbystepsalat.prayertime.R;

public class HomeGridAdapter extends BaseAdapter {

	private Context context;
	private String[] labels;
	private int[] icons;
	
	public HomeGridAdapter(Context context, int[] itemSources, String[] labelSources)
	{
		this.context = context;
		icons = itemSources;
		labels = labelSources;
	}
	
	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		// Both the item and its id are the position itself.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflaterService = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		GridItemHolder holder;
		// Only a new cell is inflated and given a holder. A recycled cell takes its holder from
		// the tag and is just refilled.
		if(convertView == null)
		{
			holder = new GridItemHolder();
			convertView = inflaterService.inflate(R.layout.layout_home_grid, null);
			
			holder.iconView = (ImageView) convertView.findViewById(R.id.grid_item_icon);
			holder.labelView = (TextView) convertView.findViewById(R.id.grid_item_label);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (GridItemHolder) convertView.getTag();
		}

		holder.iconView.setImageResource(icons[position]);
		holder.labelView.setText(labels[position]);
		
		return convertView;
	}
	
	private class GridItemHolder
	{
		private ImageView iconView;
		private TextView labelView;
	}

}
