/*
 * Lists purchasable offers as cards, each showing what the offer grants, its price in coins or
 * rupees, an icon for its kind and a picture loaded from its URL. A tap on a card reports the
 * offer to a listener. onCreateViewHolder inflates a card and onBindViewHolder fills it. The
 * context must be a PurchaseActivity_sb, because binding casts it to that type to run the image
 * loads.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.callback.OfferClickListener;
import com.garterix.scratch.realcashmoneyguru.model.OfferData;
import com.garterix.scratch.realcashmoneyguru.ui.PurchaseActivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.SoundPlayer;

import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.MyViewHolder> {

    private List<OfferData.OfferItem> items;
    private Context context;
    private Dialog dialog;
    /**
     * Receives each tap as the offer type, coin cost, count and the card's visible title.
     */
    private OfferClickListener clickListener;
    private RequestManager glide;
    private Animation shakeAnimation;

    public class MyViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.txt_type)
        TextView txtType;
        @BindView(R.id.txt_coins)
        TextView txtCoins;
        @BindView(R.id.img_iconDra)
        ImageView imgIconDra;
        @BindView(R.id.ll_menu)
        CardView llMenu;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public OfferAdapter(List<OfferData.OfferItem> items, Context context, OfferClickListener clickListener, RequestManager glide) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
        this.glide = glide;
        this.dialog = new Dialog(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_ads_two, null);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // One shake animation is shared by all cards.
        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_draw_card, parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Written by the switch in onBindViewHolder and read by the first Glide load. Because it is a
     * field, it holds the icon chosen by the most recent bind.
     */
    private  int iconRes = 0;
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        OfferData.OfferItem offer = items.get(position);


        // Each of the four known types picks an icon and builds the title from the get string, the
        // count and a type word. For example, count 5 with spin_limit_mainactivity gives "<get> 5
        // <spin>". Any other type sets neither the title nor the icon.
        switch (offer.type) {
            case "spin_limit_mainactivity":
                iconRes = R.drawable.ic_spinner;
                holder.txtType.setText(context.getResources().getString(R.string.purchaseActivity_get) + " " +
                        offer.count + " " + context.getResources().getString(R.string.purchaseActivity_spin));
                break;
            case "scratchcard_limit_mainactivity":
                holder.txtType.setText(context.getResources().getString(R.string.purchaseActivity_get) + " " +
                        offer.count + " " + context.getResources().getString(R.string.purchaseActivity_scratchcard));
                iconRes = R.drawable.ic_cards;
                break;
            case "video_earn_limit_mainactivity":
                holder.txtType.setText(context.getResources().getString(R.string.purchaseActivity_get) + " " +
                        offer.count + " " + context.getResources().getString(R.string.purchaseActivity_video_earn));
                iconRes = R.drawable.ic_video_two;
                break;
            case "number_play_limit_mainactivity":
                holder.txtType.setText(context.getResources().getString(R.string.purchaseActivity_get) + " " +
                        offer.count + " " + context.getResources().getString(R.string.purchaseActivity_number_play));
                iconRes = R.drawable.ic_quize;
                break;
        }
        ((PurchaseActivity_sb)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                glide.load(iconRes)
                        .into(holder.imgIconDra);
            }
        });
        ((PurchaseActivity_sb)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                glide.load(offer.imageUrl)
                        .into(holder.imgIcon);
            }
        });
        // A payment type of "0", in any letter case, prices the offer in coins. For example, coins
        // 50 gives "<pay> 50 <coins> Only.". Any other value shows the rupee price, and
        // paymentType must not be null.
        if (offer.paymentType.equalsIgnoreCase("0")){
            holder.txtCoins.setText(context.getResources().getString(R.string.purchaseActivity_pay) + " " + offer.coins + " " +
                    context.getResources().getString(R.string.purchaseActivity_coins) + " Only.");
        }else {
            holder.txtCoins.setText("Pay  ₹ " + offer.price + "/-  Only.");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap plays the button sound and shakes the whole card before notifying the
                // listener, passing the title text currently shown rather than rebuilding it.
                SoundPlayer.play(context, R.raw.buttonsound, 80);
                holder.itemView.startAnimation(shakeAnimation);
                clickListener.onOfferClick(offer.type, offer.coins, offer.count,holder.txtType.getText().toString());
            }
        });
    }


}
