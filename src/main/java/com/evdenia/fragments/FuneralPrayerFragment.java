/*
 * Shows the funeral prayer screen and, when its entry row is tapped, opens SalahActivity with
 * extras for a two-unit, non-fard funeral prayer. onCreate builds the preferences object,
 * onCreateView inflates and binds the two views, and onViewCreated reads the stored gender to
 * decide which of them is visible before attaching the click listener. The lifecycle calls these
 * in that order, so preferences and both view fields are set by the time onViewCreated uses them.
 */
package com.evdenia.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdenia.activity.SalahActivity;
import com.evdenia.preference.AppPreferences;
import com.salahmethod.stepbystepsalat.prayertime.R;

public class FuneralPrayerFragment extends Fragment implements View.OnClickListener {

    private LinearLayout funeralLayout;
    private TextView femalePrayerText;
    private AppPreferences preferences;

    public static Fragment newInstance() {
        return new FuneralPrayerFragment();
    }

    private void bindViews(View rootView) {
        funeralLayout = (LinearLayout) rootView.findViewById(R.id.funeral_namaz_layout);
        femalePrayerText = (TextView) rootView.findViewById(R.id.female_funeral_prayer_text);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout parameters are not resolved
        // against the container, and the container argument goes unused.
        View rootView = inflater.inflate(R.layout.fragment_occasional_funeral, null);

        bindViews(rootView);


        return rootView;
    }


    /**
     * Every extra is a fixed value except namaz and fard, which come from the caller; the only
     * caller, onClick, passes 2 and false.
     */
    public void startFuneralPrayer(int namazNumber, boolean fard){


        Intent intent = new Intent(getActivity(), SalahActivity.class);
        intent.putExtra("title", "Funeral Prayer");
        intent.putExtra("namaz", namazNumber);
        intent.putExtra("fard", fard);
        intent.putExtra("namazName", "Funeral");
        intent.putExtra("type", "funeral");
        intent.putExtra("occasional", true);
        startActivity(intent);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here because onCreate runs before onViewCreated, where getGender is read.
        preferences = new AppPreferences(getContext());

    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Depending on the stored gender, show either the prayer entry or the text meant for women
        if(preferences.getGender()){
            femalePrayerText.setVisibility(View.GONE);
            funeralLayout.setVisibility(View.VISIBLE);
        }else{
            femalePrayerText.setVisibility(View.VISIBLE);
            funeralLayout.setVisibility(View.GONE);
        }

        // The listener is attached even when the row is GONE, but a gone view gets no taps, so
        // onClick is reached only in the visible case.
        funeralLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        // Only the funeral row's id is handled; any other id falls through the switch and does
        // nothing.
        switch (v.getId()){

            case R.id.funeral_namaz_layout:

                startFuneralPrayer(2, false);

                break;

        }
    }


}
