/*
 * Lists the Duhr prayer's four rows (four-rakat Sunnah, four-rakat Fard, two-rakat Sunnah,
 * two-rakat Nafl) and opens SalahActivity for the one tapped. onCreateView caches the views, and
 * onViewCreated attaches this fragment as their listener. onClick turns the row id into a count
 * plus Fard and Nafl flags, which openPrayer writes into the Intent.
 */
package com.evdenia.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evdenia.activity.SalahActivity;
import com.salahmethod.stepbystepsalat.prayertime.R;

public class DuhrFragment extends android.support.v4.app.Fragment implements View.OnClickListener{

    public DuhrFragment(){}

    private LinearLayout twoRakatSunnahLayout, twoRakatNaflLayout, fourRakatFarzLayout, fourRakatSunnahLayout;

    public static android.support.v4.app.Fragment newInstance() {
        return new DuhrFragment();
    }

    private void bindViews(View rootView){
        fourRakatSunnahLayout = (LinearLayout)rootView.findViewById(R.id.duhr_4_rakat_sunnah_namaz_layout);
        fourRakatFarzLayout = (LinearLayout)rootView.findViewById(R.id.duhr_4_rakat_farz_namaz_layout);
        twoRakatSunnahLayout = (LinearLayout)rootView.findViewById(R.id.duhr_2_rakat_sunnah_namaz_layout);
        twoRakatNaflLayout = (LinearLayout)rootView.findViewById(R.id.duhr_2_rakat_nafl_namaz_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_daily_duhr, null);
        bindViews(rootView);
        return rootView;
    }

    /**
     * The title checks Fard before Nafl, so Fard wins if both are set. For example, openPrayer(2,
     * false, true) gives "Duhr: 2 Rakat Nafl" and (4, false, false) gives "Duhr: 4 Rakat Sunnah".
     * Both flags are also sent as extras.
     */
    public void openPrayer(int num, boolean isFard, boolean isNafl){
        Intent i = new Intent(getActivity(), SalahActivity.class);
        if(isFard){
            i.putExtra("title", "Duhr: "+num+" Rakat Fard");
        } else if(!isNafl){
            i.putExtra("title", "Duhr: "+num+" Rakat Sunnah");
        } else {
            i.putExtra("title", "Duhr: "+num+" Rakat Nafl");
        }
        i.putExtra("namaz", num);
        i.putExtra("fard", isFard);
        i.putExtra("nafl", isNafl);
        i.putExtra("namazName","Duhr");
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle anInstance){
        super.onCreate(anInstance);
    }

    @Override
    public void onViewCreated(View view, Bundle anInstance){
        super.onViewCreated(view, anInstance);
        // These fields were filled in onCreateView, which has returned before this callback runs.
        fourRakatSunnahLayout.setOnClickListener(this);
        fourRakatFarzLayout.setOnClickListener(this);
        twoRakatSunnahLayout.setOnClickListener(this);
        twoRakatNaflLayout.setOnClickListener(this);
    }

    /**
     * Rows with the same count differ only by flags: 4 maps to Sunnah or Fard, and 2 maps to
     * Sunnah or Nafl. Clicks from any other view fall to the empty default.
     */
    public void onClick(View view){
        switch(view.getId()){
            case R.id.duhr_4_rakat_sunnah_namaz_layout :
                openPrayer(4, false, false);
                break;
            case R.id.duhr_4_rakat_farz_namaz_layout:
                openPrayer(4, true, false);
                break;
            case R.id.duhr_2_rakat_sunnah_namaz_layout:
                openPrayer(2, false, false);
                break;
            case R.id.duhr_2_rakat_nafl_namaz_layout:
                openPrayer(2, false, true);
                break;
            default:
        }
    }
}
