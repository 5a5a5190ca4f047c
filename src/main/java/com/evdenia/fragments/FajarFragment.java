/*
 * Shows the Fajar prayer's two rows, two-rakat Sunnah and two-rakat Fard, and opens SalahActivity
 * for the one tapped. onCreateView inflates the layout and caches both rows. onViewCreated
 * attaches this fragment as their listener. onClick passes a count of 2 and the Fard flag to
 * openPrayer, which builds the Intent.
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

public class FajarFragment extends android.support.v4.app.Fragment implements View.OnClickListener{

    private LinearLayout twoRakatSunnahLayout, twoRakatFarzLayout; 

    public FajarFragment(){}
    public static android.support.v4.app.Fragment newInstance() {
        return new FajarFragment();
    }

    private void bindViews(View rootView){
        twoRakatSunnahLayout = (LinearLayout)rootView.findViewById(R.id.fajar_2_rakat_sunnah_namaz_layout);
        twoRakatFarzLayout = (LinearLayout)rootView.findViewById(R.id.fajar_2_rakat_farz_namaz_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_daily_fajar, null);
        bindViews(rootView);
        return rootView;
    }

    /**
     * Only the Fard flag chooses the title, e.g. openPrayer(2, false) gives "Fajar: 2 Rakat
     * Sunnah". No "nafl" extra is put here.
     */
    public void openPrayer(int num, boolean isFard){
        // The Intent is built from getContext() here, unlike the other prayer fragments, which use getActivity().
        Intent i = new Intent(getContext(), SalahActivity.class);
        if(isFard){
            i.putExtra("title", "Fajar: "+num+" Rakat Fard");
        } else {
            i.putExtra("title", "Fajar: "+num+" Rakat Sunnah");
        }
        i.putExtra("namaz", num);
        i.putExtra("fard", isFard);
        i.putExtra("namazName", "Fajar");
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle anInstance){
        super.onCreate(anInstance);
    }

    @Override
    public void onViewCreated(View view, Bundle anInstance){
        super.onViewCreated(view, anInstance);
        // Both rows were found in onCreateView, which returns before this callback.
        twoRakatSunnahLayout.setOnClickListener(this);
        twoRakatFarzLayout.setOnClickListener(this);
    }

    public void onClick(View view){
        // Both cases pass 2 rakat, so the flag alone separates Sunnah from Fard. Other ids fall
        // through to the empty default.
        switch(view.getId()){
            case R.id.fajar_2_rakat_sunnah_namaz_layout :
                openPrayer(2, false);
                break;
            case R.id.fajar_2_rakat_farz_namaz_layout:
                openPrayer(2, true);
                break;
            default:

        }
    }
}
