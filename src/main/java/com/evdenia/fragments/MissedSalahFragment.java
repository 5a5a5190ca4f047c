/*
 * Shows a single string resource, the text on making up missed salah, in one TextView. bindViews
 * fills the field in onCreateView, and onViewCreated sets the text afterwards.
 */
package com.evdenia.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.salahmethod.stepbystepsalat.prayertime.R;

public class MissedSalahFragment extends Fragment {
    private TextView missedSalahText;

    public static Fragment newInstance() {
        return new MissedSalahFragment();
    }

    private void bindViews(View view) {
        // Must run before onViewCreated, which writes to this field.
        missedSalahText = (TextView) view.findViewById(R.id.missed_salah_content_text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the fragment manager attaches the returned view.
        View rootView = inflater.inflate(R.layout.fragment_missed_salah, null);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        missedSalahText.setText(getString(R.string.make_up_missed_salah));
    }
}
