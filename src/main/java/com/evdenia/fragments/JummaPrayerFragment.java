/*
 * Lists the Friday prayer units as five tappable rows and opens SalahActivity for whichever row is
 * tapped. It passes the unit count and whether that unit is fard or nafl. bindViews fills all five
 * fields during onCreateView, onViewCreated registers this fragment on each row, and onClick maps
 * each row id to one set of startJummaPrayer arguments.
 */
package com.evdenia.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evdenia.activity.SalahActivity;
import com.salahmethod.stepbystepsalat.prayertime.R;

public class JummaPrayerFragment extends Fragment implements View.OnClickListener {

    private LinearLayout rakat4SunnahLayout, rakat2FardLayout, rakat4SunnahSecondSetLayout, rakat2SunnahLayout, rakat2NaflLayout;

    public static Fragment newInstance() {
        return new JummaPrayerFragment();
    }

    private void bindViews(View rootView) {
        rakat4SunnahLayout = (LinearLayout) rootView.findViewById(R.id.jumma_4_rakat_sunnah_namaz_layout);
        rakat2FardLayout = (LinearLayout) rootView.findViewById(R.id.jumma_2_rakat_farz_namaz_layout);
        rakat4SunnahSecondSetLayout = (LinearLayout) rootView.findViewById(R.id.jumma_4_rakat_sunnah_second_set_namaz_layout);
        rakat2SunnahLayout = (LinearLayout) rootView.findViewById(R.id.jumma_2_rakat_sunnah_namaz_layout);
        rakat2NaflLayout = (LinearLayout) rootView.findViewById(R.id.jumma_2_rakat_nafl_namaz_layout);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_occasional_jumma, null);

        bindViews(rootView);

        return rootView;
    }


    /**
     * The title is picked by testing fard first, then nafl, and otherwise Sunnah. For example, (2,
     * false, true) gives "Jumma: 2 Rakat Nafl". If both flags were true, the title would say Fard
     * while both flags are still sent as extras.
     */
    public void startJummaPrayer(int namazNumber, boolean fard, boolean nafl){


        Intent intent = new Intent(getActivity(), SalahActivity.class);
        if (fard) {
            intent.putExtra("title", "Jumma: " + namazNumber + " Rakat Fard");
        } else if (nafl) {
            intent.putExtra("title", "Jumma: " + namazNumber + " Rakat Nafl");
        }else {
            intent.putExtra("title", "Jumma: " + namazNumber + " Rakat Sunnah");
        }


        intent.putExtra("namaz", namazNumber);
        intent.putExtra("fard", fard);
        // Unlike the funeral and Istikhara launchers, this one also sends a nafl flag.
        intent.putExtra("nafl", nafl);
        intent.putExtra("type", "jumma");
        intent.putExtra("namazName", "Jumma");
        intent.putExtra("occasional", true);
        startActivity(intent);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rakat4SunnahLayout.setOnClickListener(this);
        rakat2FardLayout.setOnClickListener(this);
        rakat4SunnahSecondSetLayout.setOnClickListener(this);
        rakat2SunnahLayout.setOnClickListener(this);
        rakat2NaflLayout.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {

        switch (v.getId()){

            // The first and second four-unit Sunnah rows pass identical arguments, so
            // SalahActivity gets the same extras from either one.
            case R.id.jumma_4_rakat_sunnah_namaz_layout:
                startJummaPrayer(4, false, false);
                break;
            case R.id.jumma_2_rakat_farz_namaz_layout:
                // This is the only row that passes fard as true.
                startJummaPrayer(2, true, false);
                break;
            case R.id.jumma_4_rakat_sunnah_second_set_namaz_layout:
                startJummaPrayer(4, false, false);
                break;
            case R.id.jumma_2_rakat_sunnah_namaz_layout:
                startJummaPrayer(2, false, false);
                break;
            case R.id.jumma_2_rakat_nafl_namaz_layout:
                startJummaPrayer(2, false, true);
                break;

        }
    }


}
