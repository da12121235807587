/*
 * Shows a list of items as number rows, one row per list entry, and turns a tap on a row into a
 * launch of the number spin screen. The constructor loads one scale animation that every row
 * shares. onCreateViewHolder inflates the row and the holder binds its views. onBindViewHolder
 * fills the label and sets a tap handler that plays the animation and passes the label on.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.model.MenuItem2;
import com.garterix.scratch.realcashmoneyguru.ui.NumberSpinActivity_sb;

import java.util.List;

public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.MyViewHolder> {

    private List<MenuItem2> items;
    private Context context;
    private Animation anim;

    public class MyViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.ll_number)
        LinearLayout llNumber;
        @BindView(R.id.txt_langType)
        TextView txtLangType;
        @BindView(R.id.ll_menu)
        LinearLayout llMenu;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public NumberAdapter(List<MenuItem2> items, Context context) {
        this.items = items;
        this.context = context;
        // Loaded once here and reused by every row, so a tap restarts this same animation object.
        anim = AnimationUtils.loadAnimation(context, R.anim.anim_scale_in);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The click handler below captures this item, so a tap sends the label of the entry bound
        // here.
        MenuItem2 item = items.get(position);
        holder.txtLangType.setText(item.label);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.llNumber.startAnimation(anim);
                // The screen starts right after the animation begins, without waiting for it to
                // end, and the label travels as the extra under the key lucky_number.
                Intent intent = new Intent(context, NumberSpinActivity_sb.class);
                intent.putExtra("lucky_number", item.label);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_number, parent, false);
        return new MyViewHolder(itemView);
    }

}
