/*
 * Shows the Maghrib prayer's three rows (three-rakat Fard, two-rakat Sunnah, two-rakat Nafl) and
 * opens SalahActivity for the one tapped. onCreateView caches the rows, and onViewCreated
 * registers this fragment as their listener. onClick hands a count plus Fard and Nafl flags to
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

public class MaghribFragment extends android.support.v4.app.Fragment implements View.OnClickListener{

    private LinearLayout twoRakatSunnahLayout, twoRakatNaflLayout, threeRakatFarzLayout;

    public MaghribFragment(){}
    public static android.support.v4.app.Fragment newInstance() {
        return new MaghribFragment();
    }

    private void bindViews(View rootView){
        threeRakatFarzLayout = (LinearLayout)rootView.findViewById(R.id.maghrib_3_rakat_farz_namaz_layout);
        twoRakatSunnahLayout = (LinearLayout)rootView.findViewById(R.id.maghrib_2_rakat_sunnah_namaz_layout);
        twoRakatNaflLayout = (LinearLayout)rootView.findViewById(R.id.maghrib_2_rakat_nafl_namaz_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_daily_maghrib, null);
        bindViews(rootView);
        return rootView;
    }

    /**
     * Fard is checked first, then Nafl. For example, openPrayer(3, true, false) gives "Maghrib: 3
     * Rakat Fard" and (2, false, false) gives "Maghrib: 2 Rakat Sunnah". Unlike the Isha screen, a
     * count of 3 gets no special title here.
     */
    public void openPrayer(int num, boolean isFard, boolean isNafl){
        Intent i = new Intent(getActivity(), SalahActivity.class);
        if(isFard){
            i.putExtra("title", "Maghrib: "+num+" Rakat Fard");
        } else if(!isNafl){
            i.putExtra("title", "Maghrib: "+num+" Rakat Sunnah");
        } else {
            i.putExtra("title", "Maghrib: "+num+" Rakat Nafl");
        }
        i.putExtra("namaz", num);
        i.putExtra("fard", isFard);
        i.putExtra("nafl", isNafl);
        i.putExtra("namazName", "Maghrib");
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle anInstance){
        super.onCreate(anInstance);
    }

    @Override
    public void onViewCreated(View view, Bundle anInstance){
        super.onViewCreated(view, anInstance);
        // The rows were set in onCreateView, which has returned before this callback.
        threeRakatFarzLayout.setOnClickListener(this);
        twoRakatSunnahLayout.setOnClickListener(this);
        twoRakatNaflLayout.setOnClickListener(this);
    }

    public void onClick(View view){
        // Fard is the only three-rakat row here. The two-rakat rows differ by the Nafl flag alone,
        // and other ids reach the empty default.
        switch(view.getId()){
            case R.id.maghrib_3_rakat_farz_namaz_layout :
                openPrayer(3, true, false);
                break;
            case R.id.maghrib_2_rakat_sunnah_namaz_layout:
                openPrayer(2, false, false);
                break;
            case R.id.maghrib_2_rakat_nafl_namaz_layout:
                openPrayer(2, false, true);
                break;
            default:

        }
    }
}
