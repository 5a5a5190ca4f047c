/*
 * Offers one tappable row that opens SalahActivity for the four-rakat tasbih prayer, with the
 * title, type and prayer details passed as intent extras.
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

public class OccasionalTasbeehFragment extends Fragment implements View.OnClickListener {
    private LinearLayout namazLayout;

    /**
     * Returns a new fragment with no arguments attached.
     */
    public static Fragment newInstance() {
        return new OccasionalTasbeehFragment();
    }

    private void bindViews(View view) {
        namazLayout = (LinearLayout)view.findViewById(R.id.tasbeeh_namaz_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_occasional_tasbeeh, null);

        bindViews(view);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The extras use the keys that OccasionalSalahFragment reads from its activity's intent. Type
     * tasbih routes it to buildTasbihAdapter, which ignores namaz and fard, and its tasbih audio
     * branch reads only the type and the page.
     */
    public void startPrayer(int namazNumber, boolean fard) {
        Intent intent = new Intent(getActivity(), SalahActivity.class);
        intent.putExtra("title", "Tasbeeh Prayer");
        intent.putExtra("namaz", namazNumber);
        intent.putExtra("fard", fard);
        intent.putExtra("namazName", "Tasbeeh");
        intent.putExtra("type", "tasbih");
        intent.putExtra("occasional", true);
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The row is the only click target, and onClick handles it.
        namazLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tasbeeh_namaz_layout:
                // Four rakat and non-fard are fixed values for the tasbih prayer.
                startPrayer(4, false);
                break;
            default: break;
        }
    }
}
