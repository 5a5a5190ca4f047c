/*
 * Lists dhikr entries from DhikrRepository in a RecyclerView under a header that shows the total
 * tasbeeh count and the current counter against its target, both read from AppPreferences.
 * onCreate creates the preference, analytics and repository objects that the later methods rely
 * on. refreshList rebuilds the header and list, both when the view is set up and in onResume(). Tapping
 * the tasbeeh row opens TasbeehActivity at position 0. onResume() and onStop() also drive the title and drawer
 * of the host, which must be a MainActivity for the casts to succeed.
 */
package com.evdenia.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdenia.activity.MainActivity;
import com.evdenia.activity.TasbeehActivity;
import com.evdenia.adapters.DhikrListAdapter;
import com.evdenia.analytics.AnalyticsTracker;
import com.evdenia.database.DhikrRepository;
import com.evdenia.model.LocationData;
import com.evdenia.preference.AppPreferences;
import com.salahmethod.stepbystepsalat.prayertime.R;

import java.util.ArrayList;

public class TasbeehListFragment extends Fragment implements OnClickListener{

	private ArrayList<LocationData> tasbeehItems = new ArrayList<LocationData>();
	
	private RecyclerView 		dhikrList;
	private DhikrListAdapter 	tasbeehAdapter;
	private DhikrRepository 	tasbeehRepository;
	private AppPreferences 		appPrefs;
	private AnalyticsTracker 	analyticsTracker;
	
	private RelativeLayout  	tasbeehTab;
	private TextView			totalTasbeehText;
	private TextView			counterValueText;
	
	/**
	 * Rebuilds rather than updates: each call reloads the list from the repository and attaches a
	 * new adapter and layout manager. With a counter of 12 and a target of 33, the counter text
	 * reads "12/33".
	 */
	private void refreshList(){
		totalTasbeehText.setText("Total: "+appPrefs.getTotalReadTasbeeh());
		counterValueText.setText(String.valueOf(appPrefs.getTasbeehCount())+"/"+String.valueOf(appPrefs.getCountMode()));
		
		tasbeehItems = tasbeehRepository.getDhikrs();
		tasbeehAdapter = new DhikrListAdapter(getContext(), getActivity().getSupportFragmentManager(), tasbeehItems);
		LinearLayoutManager llm = new LinearLayoutManager(getContext());
		dhikrList.setLayoutManager(llm);
		dhikrList.setHasFixedSize(true);
		dhikrList.setAdapter(tasbeehAdapter);
	}
	
	private void initViews(View view){
		  dhikrList 							= (RecyclerView) view.findViewById(R.id.dhiker_list);
		  tasbeehTab 							= (RelativeLayout) view.findViewById(R.id.tasbeeh_tab);
		  totalTasbeehText					= (TextView) view.findViewById(R.id.total_tasbeeh_text);
		  counterValueText					= (TextView) view.findViewById(R.id.counter_value_text);
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tasbeeh_list, null);
		initViews(view);
		analyticsTracker.trackScreen(getActivity(), "Tasbeeh List Screen");
		return view;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appPrefs = new AppPreferences(getContext());
		analyticsTracker = new AnalyticsTracker(getContext());
		tasbeehRepository = new DhikrRepository(getContext());
	}

	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refreshList();
		
		tasbeehTab.setOnClickListener(this);
	}

	
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tasbeeh_tab:
			Intent intent = new Intent(getContext(), TasbeehActivity.class);
			intent.putExtra("position", 0);
			getContext().startActivity(intent);
			break;
		}
	}
	
	
	/**
	 * Casts the host to MainActivity, sets the tasbeeh title, refreshes, and then animates the
	 * drawer open.
	 */
	@Override
	public void onResume() {
		super.onResume();
		((MainActivity)getActivity()).toolbar.setTitle(getString(R.string.tasbeeh));
		// Calling refreshList here as well means values stored since the view was built appear in
		// the header and list.
		refreshList();
		((MainActivity)getActivity()).animateDrawerOpen();
	}
	
	
	@Override
	public void onStop() {
		// The drawer is re-enabled before its closing animation starts.
		super.onStop();
		((MainActivity)getActivity()).setDrawerEnabled(true);
		((MainActivity)getActivity()).animateDrawerClose();
	}
	
	
}
