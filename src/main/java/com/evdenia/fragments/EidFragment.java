/*
 * Lists the Eid ul Fitr and Eid ul Adha rows. A tap on either row calls startEidPrayer, which
 * starts SalahActivity with a fixed set of extras.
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

/**
 * Lists the two Eid prayers. Either one opens SalahActivity with the extras that
 * OccasionalSalahFragment reads.
 */
public class EidFragment extends Fragment implements View.OnClickListener {
    private LinearLayout eidUlFitrLayout;
    private LinearLayout eidUlAdhaLayout;

    /**
     * Takes no arguments; all the state this fragment needs comes from the inflated layout.
     */
    public static Fragment newInstance() {
        return new EidFragment();
    }

    private void bindViews(View view) {
        eidUlFitrLayout = (LinearLayout) view.findViewById(R.id.eid_ul_fitr_namaz_layout);
        eidUlAdhaLayout = (LinearLayout) view.findViewById(R.id.eid_ul_adha_namaz_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the fragment manager attaches the returned view.
        View rootView = inflater.inflate(R.layout.fragment_occasional_eid, null);
        bindViews(rootView);
        return rootView;
    }

    /**
     * The extra keys must match what OccasionalSalahFragment reads from the intent. "namaz" selects the
     * rakat count, from 2 to 4, and "fard" selects the fard branch.
     */
    public void startEidPrayer(int namazNumber, boolean fard) {
        Intent intent = new Intent(getActivity(), SalahActivity.class);
        intent.putExtra("title", "Eid Prayer");
        intent.putExtra("namaz", namazNumber);
        intent.putExtra("fard", fard);
        intent.putExtra("type", "eid");
        intent.putExtra("namazName", "Eid");
        intent.putExtra("occasional", true);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Listeners are attached here because bindViews has already filled both fields in
     * onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        eidUlFitrLayout.setOnClickListener(this);
        eidUlAdhaLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both rows pass the same rakat count and fard flag, so they open the same 2-rakat
            // non-fard steps. Only the clicked view's ID differs.
            case R.id.eid_ul_fitr_namaz_layout:
                startEidPrayer(2, false);
                break;
            case R.id.eid_ul_adha_namaz_layout:
                startEidPrayer(2, false);
                break;
        }
    }
}
