/*
 * Shows a ranked list of users, each row with the user's name, coin total, a rank number and a
 * profile picture. onCreateViewHolder inflates the row from the adapter's own context and the
 * holder binds its views. onBindViewHolder fills them from the list entry at that position and
 * loads the picture with the supplied Glide request manager. The context must be a
 * LeaderBoardActivity_sb, since binding casts it to run the image load.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.model.RewardData;
import com.garterix.scratch.realcashmoneyguru.ui.LeaderBoardActivity_sb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RewardUserAdapter extends RecyclerView.Adapter<RewardUserAdapter.MyViewHolder> {
    private List<RewardData.RewardUser> items;

    private Context context;

    private RequestManager glide;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.txt_rank)
        TextView txtRank;
        @BindView(R.id.iv_coins)
        ImageView ivCoins;
        @BindView(R.id.item_coin)
        TextView itemCoin;
        @BindView(R.id.imgcategory)
        CircleImageView imgcategory;
        @BindView(R.id.image_layout)
        RelativeLayout imageLayout;
        @BindView(R.id.cat_layout)
        RelativeLayout catLayout;
        @BindView(R.id.final_status)
        CardView finalStatus;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public RewardUserAdapter(List<RewardData.RewardUser> items, Context context, RequestManager glide) {
        this.items = items;
        this.context = context;
        this.glide = glide;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(context).inflate(R.layout.layout_category, parent, false);
        return new MyViewHolder(inflateView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
            RewardData.RewardUser item = items.get(position);
            holder.itemTitle.setText(item.name);
            holder.itemCoin.setText(String.valueOf(item.coin));
            // Rank is offset from the list position by four, so the first entry, position 0, shows
            // 4 and position 6 shows 10.
            holder.txtRank.setText(String.valueOf(position + 4));

            // Every row gets the same background, set again on each bind.
            holder.catLayout.setBackground(context.getResources().getDrawable(R.drawable.answer_bg));
            ((LeaderBoardActivity_sb)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The placeholder shows while the picture loads and stays if loading fails.
                    // The enclosing runOnUiThread runs this at once when binding is already on the
                    // UI thread.
                    glide.load(item.profilePicture)
                            .placeholder(R.drawable.img_placeholder)
                            .error(R.drawable.img_placeholder)
                            .into(holder.imgcategory);
                }
            });
    }
}
