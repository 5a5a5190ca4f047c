/*
 * Shows and edits the prayer-time settings held in AppPreferences and AutoSettingsPrefs: gender,
 * school of thought, auto settings, daylight saving, calculation method, manual corrections and
 * latitude adjustment. onCreate creates the preference objects and loads the method names. The
 * view-building onCreateView looks up the widgets, and onViewCreated fills them through
 * refreshSettings before attaching listeners. Each choice is written to its preference at once,
 * and its label and the index or flag field kept beside it are updated, so dialogs and toggles
 * start from the current state without rereading preferences. Calculation method and manual
 * corrections are edited in separate activities.
 */
package com.evdenia.fragments;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdenia.activity.CalculationMethodActivity;
import com.evdenia.activity.ManualCorrectionsActivity;
import com.evdenia.analytics.AnalyticsTracker;
import com.evdenia.preference.AppPreferences;
import com.evdenia.preference.AutoSettingsPrefs;
import com.salahmethod.stepbystepsalat.prayertime.R;

public class SettingsFragment extends Fragment implements OnClickListener{
	
	private RelativeLayout genderTab;
	private RelativeLayout schoolOfThoughtTab;
	private RelativeLayout autoSettingsTab;
	private RelativeLayout daylightSavingTab;
	private RelativeLayout calculationMethodTab;
	private RelativeLayout manualCorrectionsTab;
	private RelativeLayout latitudeAdjustmentTab;
	private LinearLayout	manualSettingsTabs;
	
	private TextView genderText;
	private TextView schoolOfThoughtText;
	private TextView calculationMethodText;
	private TextView manualCorrectionsText;
	private TextView latitudeAdjustmentText;
	
	private CheckBox	autoSettingsCheckbox;
	private CheckBox	daylightSavingCheckbox;
	
	private AppPreferences appPrefs;
	private AutoSettingsPrefs autoSettingsPrefs;
	private AnalyticsTracker analyticsTracker;
	
	/**
	 * Position of the current choice in the gender dialog: 0 when the gender flag is true and 1
	 * when it is false. Both refreshSettings and the dialog set it.
	 */
	private int genderIndex = 0;
	private int schoolOfThoughtIndex = 0;
	
	/**
	 * These fields mirror autoSettingsPrefs so a tab click can flip the state from its current
	 * value. Every path that changes a pref also sets its field, keeping the two equal.
	 */
	public Boolean autoSettingsEnabled = true;
	public Boolean daylightSavingEnabled = false;
	

	/**
	 * Loaded once in onCreate. refreshSettings indexes it with the stored calculation method
	 * index, which must lie within its length.
	 */
	private String[] calculationMethodNames;
	
	private void initViews(View view){
		genderTab 				= (RelativeLayout)view.findViewById(R.id.gender_tab);
		schoolOfThoughtTab 		= (RelativeLayout) view.findViewById(R.id.school_of_thought_tab);
		autoSettingsTab 		= (RelativeLayout) view.findViewById(R.id.auto_settings_tab);
		daylightSavingTab		= (RelativeLayout) view.findViewById(R.id.daylight_saving_tab);
		calculationMethodTab 	= (RelativeLayout) view.findViewById(R.id.calculation_method_tab);
		manualCorrectionsTab 	= (RelativeLayout) view.findViewById(R.id.manual_corrections_tab);
		latitudeAdjustmentTab 	= (RelativeLayout) view.findViewById(R.id.latitude_adjusment_tab);
		
		manualSettingsTabs		= (LinearLayout) view.findViewById(R.id.manual_settings_tabs);
		
		genderText 				= (TextView) view.findViewById(R.id.gender_text);
		schoolOfThoughtText 	= (TextView) view.findViewById(R.id.school_of_thought_text);
		calculationMethodText 	= (TextView) view.findViewById(R.id.calculation_method_text);
		manualCorrectionsText 	= (TextView) view.findViewById(R.id.manual_corrections_text);
		latitudeAdjustmentText 	= (TextView) view.findViewById(R.id.latitude_adjusment_text);
		
		autoSettingsCheckbox	= (CheckBox) view.findViewById(R.id.auto_settings_checkbox);
		daylightSavingCheckbox	= (CheckBox) view.findViewById(R.id.daylight_saving_checkbox);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_settings, null);
		initViews(view);
		// This uses analyticsTracker, which onCreate creates, so that method must have run before
		// this one or the field is null.
		analyticsTracker.trackScreen(getActivity(), "Settings Screen");
		return view;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appPrefs = new AppPreferences(getContext());
		calculationMethodNames = getResources().getStringArray(R.array.array_calculation_methods);
		autoSettingsPrefs = new AutoSettingsPrefs(getContext());
		analyticsTracker = new AnalyticsTracker(getContext());
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// This runs before the checkbox listeners are attached, so its setChecked calls do not
		// trigger them on the first fill.
		refreshSettings();
		
		genderTab.setOnClickListener(this);
		schoolOfThoughtTab.setOnClickListener(this);
		autoSettingsTab.setOnClickListener(this);
		daylightSavingTab.setOnClickListener(this);
		calculationMethodTab.setOnClickListener(this);
		manualCorrectionsTab.setOnClickListener(this);
		latitudeAdjustmentTab.setOnClickListener(this);
		
		// Turning the box on hides the manual rows and stores true; turning it off shows them and
		// stores false. Besides direct taps, this also fires when refreshSettings or the tab click
		// calls setChecked with a changed state, which repeats the same writes.
		autoSettingsCheckbox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					manualSettingsTabs.setVisibility(View.GONE);
					autoSettingsPrefs.setAutoSettingsEnabled(true);
					autoSettingsEnabled = true;
				}else{
					manualSettingsTabs.setVisibility(View.VISIBLE);
					autoSettingsPrefs.setAutoSettingsEnabled(false);
					autoSettingsEnabled = false;
				}
				
			}
		});
		
		daylightSavingCheckbox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					daylightSavingEnabled = true;
					autoSettingsPrefs.setDaylightSavingEnabled(true);
				}else{
					daylightSavingEnabled = false;
					autoSettingsPrefs.setDaylightSavingEnabled(false);
				}
				
			}
		});
	}
	
	@Override
	public void onResume() {
		super.onResume();
		refreshSettings();
	}
	
	/**
	 * Rebuilds every label and state field from the stored preferences. It runs on first view
	 * setup, whenever Settings comes back to the front and whenever the latitude dialog closes.
	 */
	public void refreshSettings(){
		if(appPrefs.getGender()){
			genderText.setText(R.string.muslim);
			genderIndex = 0;
		}else{
			genderText.setText(R.string.muslimah);
			genderIndex = 1;
		}
		
		// A true flag maps to the Hanfi label and index 0, and false maps to Shafi and index 1, in
		// the same order as the dialog list built in onClick.
		if(appPrefs.getSchoolOfThought()){
			schoolOfThoughtText.setText(R.string.hanfi);
			schoolOfThoughtIndex = 0;
		}else{
			schoolOfThoughtText.setText(R.string.shafi);
			schoolOfThoughtIndex = 1;
		}
		
		if(autoSettingsPrefs.isAutoSettingsEnabled()){
			autoSettingsCheckbox.setChecked(true);
			manualSettingsTabs.setVisibility(View.GONE);
			autoSettingsEnabled = true;
		}else{
			autoSettingsCheckbox.setChecked(false);
			manualSettingsTabs.setVisibility(View.VISIBLE);
			autoSettingsEnabled = false;
		}
		
		if(autoSettingsPrefs.isDaylightSavingEnabled()){
			daylightSavingCheckbox.setChecked(true);
			daylightSavingEnabled = true;
		}else{
			daylightSavingCheckbox.setChecked(false);
			daylightSavingEnabled = false;
		}
		
		calculationMethodText.setText(calculationMethodNames[appPrefs.getCalculationMethodIndex()]);
		// Joins the five corrections in prayer order, Fajr to Isha, with ", ", so values 0, 2, 0,
		// 0, -1 become "0, 2, 0, 0, -1".
		manualCorrectionsText.setText(String.valueOf(autoSettingsPrefs.getFajarCorrection()+", "+autoSettingsPrefs.getDuhrCorrection()+", "+autoSettingsPrefs.getAsrCorrection()+
				", "+autoSettingsPrefs.getMaghribCorrection()+", "+autoSettingsPrefs.getIshaCorrection()));
		
		// Stored values run from 1 to 4. Any other value matches no case and leaves the previous
		// text in place.
		switch(appPrefs.getLatitudeAdjustment()){
		case 1:
			latitudeAdjustmentText.setText(getString(R.string.none));
			break;
		case 2:
			latitudeAdjustmentText.setText(getString(R.string.angle_based));
			break;
		case 3:
			latitudeAdjustmentText.setText(getString(R.string.mid_night));
			break;
		case 4:
			latitudeAdjustmentText.setText(getString(R.string.one_seventh));
			break;
		}
	}
	

	/**
	 * Routes taps on the setting rows. Gender, school of thought and latitude adjustment open
	 * dialogs, auto settings and daylight saving toggle in place, and calculation method and
	 * manual corrections launch activities.
	 */
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.gender_tab:
			CharSequence[] genders = {"Muslim", "Muslimah"};
			AlertDialog.Builder gender_alert = new AlertDialog.Builder(getContext(), R.style.CustomDialog);
			gender_alert.setTitle(Html.fromHtml("<font color=#0052CC>"+" You Are "+"</font>"));
			// The current index marks the checked item. Choosing 0 stores a true gender flag and
			// shows Muslim; choosing 1 stores false and shows Muslimah. The label and genderIndex
			// are set here directly, so no refresh is needed after dismissal.
			gender_alert.setSingleChoiceItems(genders, genderIndex, new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {
					switch(which){
					case 0:
						appPrefs.setGender(true);
						genderIndex = which;
						genderText.setText(R.string.muslim);
						dialog.dismiss();
						break;
					case 1:
						appPrefs.setGender(false);
						genderIndex = which;
						genderText.setText(R.string.muslimah);
						dialog.dismiss();
						break;
					}
				}
			});
			gender_alert.create().show();
			break;
		case R.id.school_of_thought_tab:
			CharSequence[] thoughts = {"Hanfi", "Shafi"};
			AlertDialog.Builder thought_alert = new AlertDialog.Builder(getContext(), R.style.CustomDialog);
			thought_alert.setTitle(Html.fromHtml("<font color=#0052CC>"+" Belongs To "+"</font>"));
			// Same pattern as gender: 0 stores true (Hanfi) and 1 stores false (Shafi).
			thought_alert.setSingleChoiceItems(thoughts, schoolOfThoughtIndex, new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {
					switch(which){
					case 0:
						appPrefs.setSchoolOfThoughtFlag(true);
						schoolOfThoughtIndex = which;
						schoolOfThoughtText.setText(R.string.hanfi);
						dialog.dismiss();
						break;
					case 1:
						appPrefs.setSchoolOfThoughtFlag(false);
						schoolOfThoughtIndex = which;
						schoolOfThoughtText.setText(R.string.shafi);
						dialog.dismiss();
						break;
					}
				}
			});
			thought_alert.create().show();
			break;
		case R.id.auto_settings_tab:
			// Decides the new state from the mirrored field, which every path keeps equal to the
			// checkbox, so a tap inverts what is shown.
			if(!autoSettingsEnabled){
				autoSettingsCheckbox.setChecked(true);
				autoSettingsPrefs.setAutoSettingsEnabled(true);
				manualSettingsTabs.setVisibility(View.GONE);
				autoSettingsEnabled = true;
			}else{
				autoSettingsCheckbox.setChecked(false);
				autoSettingsPrefs.setAutoSettingsEnabled(false);
				manualSettingsTabs.setVisibility(View.VISIBLE);
				autoSettingsEnabled = false;
			}
			break;
		case R.id.daylight_saving_tab:
			// Same toggle for daylight saving, but it leaves the manual rows alone.
			if(!daylightSavingEnabled){
				daylightSavingCheckbox.setChecked(true);
				autoSettingsPrefs.setDaylightSavingEnabled(true);
				daylightSavingEnabled = true;
			}else{
				daylightSavingCheckbox.setChecked(false);
				autoSettingsPrefs.setDaylightSavingEnabled(false);
				daylightSavingEnabled = false;
			}
			break;
		// The calculation method label is set only in refreshSettings, which runs again when
		// Settings comes back to the front.
		case R.id.calculation_method_tab:
			Intent intent = new Intent(getContext(), CalculationMethodActivity.class);
			getContext().startActivity(intent);
			break;
		case R.id.manual_corrections_tab:
			Intent editIntent = new Intent(getContext(), ManualCorrectionsActivity.class);
			getContext().startActivity(editIntent);
			break;
		// The four adjustments are listed in the order of their stored values 1 to 4. With a
		// stored 3, the dialog opens with "Mid Night" checked.
		case R.id.latitude_adjusment_tab:
			CharSequence[] adjustments = {"None", "Angle Based", "Mid Night", "One Seventh"};
			AlertDialog.Builder latitude_adjust_alert = new AlertDialog.Builder(getContext(), R.style.CustomDialog);
			latitude_adjust_alert.setTitle(Html.fromHtml("<font color=#0052CC>"+" Latitude Adjusment "+"</font>"));
			
			// stored values are 1-based, list positions 0-based
			latitude_adjust_alert.setSingleChoiceItems(adjustments, appPrefs.getLatitudeAdjustment()-1, new DialogInterface.OnClickListener() {
				
				// Converts the chosen position back to a stored value by adding one, so position 1
				// stores 2 (Angle Based). The label is not set here.
				public void onClick(DialogInterface dialog, int which) {
					switch(which){
					case 0:
						appPrefs.setLatitudeAdjustment(1);
						dialog.dismiss();
						break;
					case 1:
						appPrefs.setLatitudeAdjustment(2);
						dialog.dismiss();
						break;
					case 2:
						appPrefs.setLatitudeAdjustment(3);
						dialog.dismiss();
						break;
					case 3:
						appPrefs.setLatitudeAdjustment(4);
						dialog.dismiss();
						break;
					}
				}
				
			});
			// Refreshing on dismiss is what updates the latitude label after a choice. It also
			// runs if the dialog is closed without a choice, rewriting the same values.
			latitude_adjust_alert.setOnDismissListener(new OnDismissListener() {
				
				public void onDismiss(DialogInterface dialog) {
					refreshSettings();
				}
			});
			latitude_adjust_alert.create().show();
			break;
		}
	}
}
