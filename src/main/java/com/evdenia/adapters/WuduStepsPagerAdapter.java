/*
 * Supplies the wudu guide pages to a ViewPager, one page per heading. Each page has a heading,
 * left/right arrows that move the pager relative to its current item, and text from the
 * wudu_content string array loaded once in the constructor. Page 0 shows only its text, in a
 * separate view. Later pages show an image and text, with image indexes shifted by one because the
 * first page has none. The page's root view is returned as the ViewPager key and removed again in
 * destroyItem.
 */
package com.evdenia.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.salahmethod.stepbystepsalat.prayertime.R;

public class WuduStepsPagerAdapter extends PagerAdapter {

    private Context context;
    private String headings[];
    private int imageResIds[];
    private TextView firstStepText;
    /**
     * Indexed directly by page position, so it needs at least as many entries as headings.
     */
    private String[] wuduContent;
    private ViewPager pager;

    public WuduStepsPagerAdapter(Context context, String headings[], int resIds[], ViewPager pager) {
        this.context = context;
        this.headings = headings;
        this.imageResIds = resIds;
        this.pager = pager;
        wuduContent = this.context.getResources().getStringArray(R.array.wudu_content);
    }

    private int offsetPage(int offset){
        return pager.getCurrentItem()+offset;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflator.inflate(R.layout.layout_wuzu_steps, container, false);
        // Kept in a field and overwritten by each instantiated page; the other views are local to
        // the call.
        firstStepText = (TextView) view.findViewById(R.id.firstStep);
        TextView stepTextView = (TextView) view.findViewById(R.id.steps_wudu);
        ImageView stepImageView = (ImageView) view.findViewById(R.id.wudu_steps_image);
        ImageButton leftArrow = (ImageButton) view.findViewById(R.id.left_arrow);
        ImageButton rightArrow = (ImageButton) view.findViewById(R.id.right_arrow);

        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(offsetPage(-1), true);
            }
        });

        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(offsetPage(+1), true);
            }
        });

        TextView head=(TextView) view.findViewById(R.id.wudu_steps_heading);
        head.setText(headings[position].toString());

        // Read through the pager's adapter, so an adapter must already be set on the pager when
        // pages are built. With five headings the count is 5 and page 4 hides the right arrow.
        final int count = pager.getAdapter().getCount();

        // The first page is text only; later pages pair an image with their step text.
        if (position == 0){
            leftArrow.setVisibility(View.GONE);
            firstStepText.setVisibility(View.VISIBLE);
            stepTextView.setVisibility(View.GONE);
            stepImageView.setVisibility(View.GONE);
            firstStepText.setText(wuduContent[position]);
        } else {
            firstStepText.setVisibility(View.GONE);
            stepTextView.setVisibility(View.VISIBLE);
            stepImageView.setVisibility(View.VISIBLE);
            // Page 3, for example, shows imageResIds[2] with wuduContent[3], so imageResIds needs
            // one entry fewer than headings.
            stepImageView.setImageResource(imageResIds[position-1]);
            stepTextView.setText(wuduContent[position]);
            if (position == count-1) {
                rightArrow.setVisibility(View.GONE);
            }
        }

        ((ViewPager) container).addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // Matches the page root by identity against the key returned from instantiateItem. The
        // cast requires the layout root to be a RelativeLayout.
        return v == ((RelativeLayout) o);
    }

    @Override
    public int getCount() {
        return headings.length;
    }
}
