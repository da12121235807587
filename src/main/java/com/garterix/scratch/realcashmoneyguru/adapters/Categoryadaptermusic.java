/*
 * Shows music categories as an icon with a capitalised name, marks the selected one with a white
 * dotted border and a rotation, and drives the hosting MusicbitiMainactivity_sb. The constructor
 * loads the first item's image into the activity. A tap moves the selected flag between
 * CategoryItem objects, redraws every row and asks the activity for that category's image and
 * videos, passing 0 as the second argument. Selection lives in the items themselves;
 * selectedPosition only remembers the row last bound as selected.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.bumptech.glide.RequestManager;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.model.CategoryItem;
import com.garterix.scratch.realcashmoneyguru.ui.MusicbitiMainactivity_sb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Categoryadaptermusic extends RecyclerView.Adapter<Categoryadaptermusic.DataObjectHolder> {
    Context context;
    public ArrayList<CategoryItem> items;
    /**
     * Index whose item is unflagged on the next tap; it changes only when a selected item is
     * bound, so it stays 0 until then.
     */
    public int selectedPosition = 0;
    private RequestManager glideRequests;

    /**
     * Loaded once and reused for whichever row is bound as selected.
     */
    private Animation rotateAnimation;

    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cate)
        CircleImageView imgCate;
        @BindView(R.id.ll_back)
        LinearLayout llBack;
        @BindView(R.id.txt_cate)
        TextView txtCate;

        public DataObjectHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }




    /**
     * The context must be a MusicbitiMainactivity_sb, or the casts here and in the click handler
     * throw ClassCastException, and items must be non-empty because item 0's image is sent to
     * loadHomeImage straight away.
     */
    public Categoryadaptermusic(ArrayList<CategoryItem> items, Context context, RequestManager glideRequests) {
        this.items = items;
        this.context = context;
        this.rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        this.glideRequests = glideRequests;
        ((MusicbitiMainactivity_sb) this.context).loadHomeImage(this.items.get(0).getImageUrl());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, @SuppressLint("RecyclerView") final int position) {
        ((MusicbitiMainactivity_sb) this.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                glideRequests.load(items.get(position).getImageUrl()).into(holder.imgCate);
            }
        });
        // Upper-cases only the first character, e.g. "rock" becomes "Rock"; an empty name makes
        // substring throw.
        String res = this.items.get(position).getName().substring(0, 1).toUpperCase() + this.items.get(position).getName().substring(1);
        holder.txtCate.setText(res);
        // Binding a flagged item rewrites selectedPosition, so after notifyDataSetChanged it
        // follows the newly flagged item.
        if (this.items.get(position).isSelected()) {
            this.selectedPosition = position;
            holder.llBack.setBackground(this.context.getResources().getDrawable(R.drawable.border_dotted_circle_white));
            holder.llBack.startAnimation(this.rotateAnimation);
            
        } else {
            holder.llBack.setBackground(this.context.getResources().getDrawable(R.drawable.border_dotted_circle_two));
        }
        // The listener keeps the position from this bind, so it refers to that index until the row
        // is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Categoryadaptermusic.this.clickedPosition = position;
                // The old flag is cleared before the new one is set, so tapping the selected row
                // clears and then resets the same item; notifyDataSetChanged then rebinds all
                // visible rows so borders and animation match the flags.
                Categoryadaptermusic.this.items.get(Categoryadaptermusic.this.selectedPosition).setSelected(false);
                Categoryadaptermusic.this.items.get(position).setSelected(true);
                Categoryadaptermusic.this.notifyDataSetChanged();
                ((MusicbitiMainactivity_sb) Categoryadaptermusic.this.context).loadHomeImage(Categoryadaptermusic.this.items.get(position).getImageUrl());
                ((MusicbitiMainactivity_sb) Categoryadaptermusic.this.context).loadVideos(Categoryadaptermusic.this.items.get(position).getCategoryId(), 0);
            }
        });
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataObjectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_musicbit, parent, false));
    }

    int clickedPosition;

}
