/*
 * Feeds a RecyclerView of dhikr rows. Each row shows its one-based index, a title from the list
 * passed in, and a "count/total" progress read from the repository; tapping a row opens
 * TasbeehActivity for that row. Every view type gets the same layout. Binding uses the row
 * position as the index into both the caller's list and the repository's list, so the two must
 * stay in the same order.
 */
package com.evdenia.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdenia.activity.TasbeehActivity;
import com.evdenia.database.DhikrRepository;
import com.evdenia.model.LocationData;
import com.salahmethod.stepbystepsalat.prayertime.R;

import java.util.ArrayList;

public class DhikrListAdapter extends RecyclerView.Adapter {

    private Context context;
    private FragmentManager fragmentManager;

    /**
     * Replaced by a fresh repository read on every bind, so the initial empty list is only held
     * until the first row binds.
     */
    ArrayList<LocationData> dhikrs = new ArrayList<>();

    /**
     * Supplies the row count and the titles. The adapter keeps the caller's list object, so
     * changes to it show once the adapter is notified.
     */
    private ArrayList<LocationData> items;

    private DhikrRepository dhikrRepository;

 
    public DhikrListAdapter(Context context, FragmentManager fragmentManager, ArrayList<LocationData> items) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.items = items;
        dhikrRepository = new DhikrRepository(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent,viewType);
    }
 
    public DhikrViewHolder inflateHolder(ViewGroup viewGroup,int viewType) {
        // The viewType argument is not consulted, so every row is inflated from this one layout
        // without attaching to the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dhiker_list, viewGroup, false);
        return new DhikrViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindDhikr((DhikrViewHolder) viewHolder,position);
    }

 
    public void bindDhikr(final DhikrViewHolder holder, final int position) {
    	
    	// Reloads the whole list from the repository on each bind, so counts reflect stored
    	// progress; it must have at least as many rows as items or get(position) throws.
    	dhikrs=dhikrRepository.getDhikrs();

        // Count comes from getMadhab and total from getLatitudeAdjustment of the stored row. With
        // count 5 and total 33 the counter reads "5/33".
        holder.count=dhikrs.get(position).getMadhab();
        holder.total=dhikrs.get(position).getLatitudeAdjustment();

        holder.indexText.setText(String.valueOf(position+1));
        holder.titleText.setText(items.get(position).getCountryCode());
        holder.counterText.setText(String.valueOf(holder.count)+"/"+String.valueOf(holder.total));

        holder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TasbeehActivity.class);
                // Reads the holder's position at click time rather than the bound position, so it
                // stays correct after rows move. The extra is one-based: the third row sends 3,
                // and a holder no longer attached (-1) sends 0.
                intent.putExtra("position", holder.getAdapterPosition() + 1);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's views once per inflation; count and total are overwritten on each bind.
     */
    public class DhikrViewHolder extends RecyclerView.ViewHolder {
        
        private RelativeLayout tabLayout;
        private TextView indexText;
        private TextView titleText;
        private TextView counterText;
        private int count=0;
        private int total=0;
 
        public DhikrViewHolder(View itemView) {
            super(itemView);

            tabLayout = (RelativeLayout) itemView.findViewById(R.id.dhiker_tab);
            indexText = (TextView) itemView.findViewById(R.id.dhiker_index);
            titleText = (TextView) itemView.findViewById(R.id.dhiker_title);
            counterText=(TextView) itemView.findViewById(R.id.dhiker_counter_value_text);
        }
    }
}
