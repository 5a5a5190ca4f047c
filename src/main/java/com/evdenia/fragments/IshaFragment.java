/*
 * Lists the Isha prayer's six rows (four-rakat Sunnah and Fard, two-rakat Sunnah, two Nafl rows
 * and three-rakat Witr) and opens SalahActivity for the one tapped. onCreateView caches the rows,
 * and onViewCreated attaches this fragment to each as click listener. onClick maps the row id to a
 * count plus Fard and Nafl flags, which openPrayer turns into Intent extras.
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

public class IshaFragment extends android.support.v4.app.Fragment implements View.OnClickListener{

    private LinearLayout twoRakatSunnahLayout, twoRakatNaflLayout, fourRakatFarzLayout, fourRakatSunnahLayout,witrLayout, twoRakatNaflMustahabLayout;

    public IshaFragment(){}
    public static android.support.v4.app.Fragment newInstance() {
        return new IshaFragment();
    }

    private void bindViews(View rootView){
        fourRakatSunnahLayout = (LinearLayout)rootView.findViewById(R.id.isha_4_rakat_sunnah_namaz_layout);
        fourRakatFarzLayout = (LinearLayout)rootView.findViewById(R.id.isha_4_rakat_farz_namaz_layout);
        twoRakatSunnahLayout = (LinearLayout)rootView.findViewById(R.id.isha_2_rakat_sunnah_namaz_layout);
        twoRakatNaflLayout = (LinearLayout)rootView.findViewById(R.id.isha_2_rakat_nafl_namaz_layout);
        witrLayout = (LinearLayout)rootView.findViewById(R.id.isha_3_rakat_witr_namaz_layout);
        twoRakatNaflMustahabLayout = (LinearLayout)rootView.findViewById(R.id.isha_2_rakat_nafl_mustahab_namaz_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_daily_isha, null);
        bindViews(rootView);
        return rootView;
    }

    /**
     * The title is chosen in the order Fard, then a count of 3, then Nafl, then Sunnah, so any
     * non-Fard call with 3 rakat is titled Witr. For example, openPrayer(3, false, false) gives
     * "Isha: 3 Rakat Witr" and (2, false, true) gives "Isha: 2 Rakat Nafl".
     */
    public void openPrayer(int num, boolean isFard, boolean isNafl){
        Intent i = new Intent(getActivity(), SalahActivity.class);
        if(isFard){
            i.putExtra("title", "Isha: "+num+" Rakat Fard");
        } else if(num == 3){
            i.putExtra("title", "Isha: "+num+" Rakat Witr");
        } else if(isNafl) {
            i.putExtra("title", "Isha: "+num+" Rakat Nafl");
        } else {
            i.putExtra("title", "Isha: "+num+" Rakat Sunnah");
        }
        i.putExtra("namaz", num);
        i.putExtra("fard", isFard);
        i.putExtra("nafl", isNafl);
        // This extra is set to true for every Isha row, whatever the count or flags.
        i.putExtra("ishaWitar", true);
        i.putExtra("namazName", "Isha");
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle anInstance){
        super.onCreate(anInstance);
    }

    @Override
    public void onViewCreated(View view, Bundle anInstance){
        super.onViewCreated(view, anInstance);
        fourRakatSunnahLayout.setOnClickListener(this);
        fourRakatFarzLayout.setOnClickListener(this);
        twoRakatSunnahLayout.setOnClickListener(this);
        twoRakatNaflLayout.setOnClickListener(this);
        witrLayout.setOnClickListener(this);
        twoRakatNaflMustahabLayout.setOnClickListener(this);
    }

    public void onClick(View view){
        switch(view.getId()){
            // Witr is expressed only through a count of 3 with both flags false; no separate flag
            // marks it.
            case R.id.isha_4_rakat_sunnah_namaz_layout :
                openPrayer(4, false, false);
                break;
            case R.id.isha_4_rakat_farz_namaz_layout:
                openPrayer(4, true, false);
                break;
            case R.id.isha_2_rakat_sunnah_namaz_layout:
                openPrayer(2, false, false);
                break;
            case R.id.isha_2_rakat_nafl_namaz_layout:
                openPrayer(2, false, true);
                break;
            case R.id.isha_3_rakat_witr_namaz_layout:
                openPrayer(3, false, false);
                break;
            // The mustahab Nafl row passes the same arguments as the other two-rakat Nafl row, so
            // both open SalahActivity with identical title and extras.
            case R.id.isha_2_rakat_nafl_mustahab_namaz_layout:
                openPrayer(2, false, true);
                break;
            default:

        }
    }
}
