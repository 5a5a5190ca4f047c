/*
 * Shows the Istikhara prayer screen with one tappable row, and a tap opens SalahActivity with
 * extras for a two-unit, non-fard Istikhara prayer. onCreateView inflates the layout and binds the
 * row, then onViewCreated registers this fragment as its click listener. Binding must come first,
 * or the listener call fails on a null field.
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

public class IstikharaPrayerFragment extends Fragment  implements View.OnClickListener{
    private LinearLayout istikharaLayout;

    public static Fragment newInstance() {
        return new IstikharaPrayerFragment();
    }

    private void bindViews(View rootView) {
        istikharaLayout = (LinearLayout) rootView.findViewById(R.id.istikhara_namaz_layout);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_occasional_istikhara, null);

        bindViews(rootView);

        return rootView;
    }


    /**
     * Sends the same extra keys as the funeral launcher, only with Istikhara values, so
     * SalahActivity reads both the same way.
     */
    public void startIstikharaPrayer(int namazNumber, boolean fard){

        Intent intent = new Intent(getActivity(), SalahActivity.class);
        intent.putExtra("title", "Istikhara Prayer");
        intent.putExtra("namaz", namazNumber);
        intent.putExtra("fard", fard);
        intent.putExtra("type", "istikhara");
        intent.putExtra("namazName", "Istikhara");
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

        istikharaLayout.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {

        // Only the Istikhara row is handled; taps from any other id are ignored.
        switch (v.getId()){

            case R.id.istikhara_namaz_layout:

                startIstikharaPrayer(2, false);

                break;

        }
    }


}
