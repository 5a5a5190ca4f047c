/*
 * Shows the Asr prayer's two rows, four-rakat Sunnah and four-rakat Fard, and opens SalahActivity
 * for the one tapped. onCreateView inflates the layout and caches both rows. onViewCreated then
 * registers this fragment as their click listener. onClick maps the row id to a rakat count and a
 * Fard flag, which openPrayer packs into the Intent.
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

public class AsrFragment extends android.support.v4.app.Fragment implements View.OnClickListener{

    private LinearLayout farzNamazLayout, sunnahNamazLayout; 

    public AsrFragment(){}
    public static android.support.v4.app.Fragment newInstance() {
        return new AsrFragment();
    }

    private void bindViews(View rootView){
        sunnahNamazLayout = (LinearLayout)rootView.findViewById(R.id.asr_4_rakat_sunnah_namaz_layout);
        farzNamazLayout = (LinearLayout)rootView.findViewById(R.id.asr_4_rakat_farz_namaz_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, inflate returns the layout unattached, and the fragment manager adds
        // it to the container afterwards.
        View rootView = inflater.inflate(R.layout.fragment_daily_asr, null);
        bindViews(rootView);
        return rootView;
    }

    /**
     * Only the Fard flag chooses the title, e.g. openPrayer(4, true) gives "Asr: 4 Rakat Fard". No
     * "nafl" extra is put here.
     */
    public void openPrayer(int num, boolean isFard){
        Intent i = new Intent(getActivity(), SalahActivity.class);
        if(isFard){
            i.putExtra("title", "Asr: "+num+" Rakat Fard");
        } else {
            i.putExtra("title", "Asr: "+num+" Rakat Sunnah");
        }
        i.putExtra("namaz", num);
        i.putExtra("fard", isFard);
        // This extra is spelled "Asar", while the title uses "Asr".
        i.putExtra("namazName","Asar");
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle anInstance){
        super.onCreate(anInstance);
    }

    @Override
    public void onViewCreated(View view, Bundle anInstance){
        super.onViewCreated(view, anInstance);
        // Both fields were filled in onCreateView, which returns before this callback runs.
        sunnahNamazLayout.setOnClickListener(this);
        farzNamazLayout.setOnClickListener(this);
    }

    public void onClick(View view){
        switch(view.getId()){
            case R.id.asr_4_rakat_sunnah_namaz_layout :
                openPrayer(4, false);
                break;
            case R.id.asr_4_rakat_farz_namaz_layout:
                openPrayer(4, true);
                break;
            default:

        }
    }
}
