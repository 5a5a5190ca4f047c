/*
 * Shows a single string resource, the text on making up mistakes, in one TextView. bindViews fills
 * the field in onCreateView, and onViewCreated sets the text afterwards.
 */
package com.evdenia.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.salahmethod.stepbystepsalat.prayertime.R;

public class MistakesFragment extends Fragment {
    private TextView mistakesText;

    public static Fragment newInstance() {
        return new MistakesFragment();
    }

    private void bindViews(View view) {
        // Must run before onViewCreated, which writes to this field.
        mistakesText = (TextView) view.findViewById(R.id.mistakes_content_text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the fragment manager attaches the returned view.
        View rootView = inflater.inflate(R.layout.fragment_mistakes, null);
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
        mistakesText.setText(getString(R.string.make_up_mistakes));
    }
}
