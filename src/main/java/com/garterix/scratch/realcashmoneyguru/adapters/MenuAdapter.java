/*
 * Renders the menu list in a RecyclerView. Each row gets its label from the item list and its icon
 * from a fixed drawable array at the same position. On the main screen, the first four rows also
 * show a limit from the shared AppConstants.userDetails settings. A tap waits 800 ms and shows an
 * interstitial ad. Only after the ad closes does it play a click sound and pass the row position
 * to the MenuClickListener.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.callback.MenuClickListener;
import com.garterix.scratch.realcashmoneyguru.model.MenuItem2;
import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.SkipActivity;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;
import com.garterix.scratch.realcashmoneyguru.utils.AppPreferences;
import com.garterix.scratch.realcashmoneyguru.utils.SoundPlayer;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MyViewHolder> {

    /**
     * Row order matters: each position indexes both this list and iconIds, and positions 0 to 3
     * pick the limit fields.
     */
    private List<MenuItem2> items;
    private Context context;
    private Dialog dialog;
    private MenuClickListener clickListener;
    private RequestManager glide;

    /**
     * ButterKnife fills the four fields from the item_menu view by id, so those ids must exist in
     * that layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.txt_limit)
        TextView txtLimit;
        @BindView(R.id.txt_langType)
        TextView txtLangType;
        @BindView(R.id.ll_menu)
        LinearLayout llMenu;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public MenuAdapter(List<MenuItem2> items, Context context, MenuClickListener clickListener, AppPreferences pref, RequestManager glide) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
        this.glide = glide;
        // Built once per adapter from dialog_ads, with back and outside taps unable to dismiss it.
        this.dialog = new Dialog(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_ads, null);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        // The window can be null, so it is checked before making the background transparent, which
        // lets the layout's own shape show.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Icons follow menu order, so a list longer than these twelve entries makes iconIds[position]
     * throw ArrayIndexOutOfBoundsException.
     */
    private int[] iconIds = {
            R.drawable.ic_spinner,
            R.drawable.ic_cards,
            R.drawable.ic_video_two,
            R.drawable.ic_quize,
            R.drawable.ic_mobile,
            R.drawable.iv_share,
            R.drawable.img_earn_coins,
            R.drawable.img_leader,
            R.drawable.menu_trophy,
            R.drawable.img_history,
            R.drawable.img_purchase,
            R.drawable.img_privacy_policy,
    };

    @Override
    public int getItemCount() {
        return items.size();
    }


    @SuppressLint({"StaticFieldLeak", "RecyclerView"})
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        MenuItem2 item = items.get(position);

        // Only the first four entries show a remaining-limit label, and only on the main screen.
        if (context instanceof MainActivity_sb) {
            // settings.get(0) needs userDetails loaded with at least one settings entry; for
            // example, row 0 shows spinLimit and row 3 shows numberPlayLimit.
            if (position == 0) {
                holder.txtLimit.setVisibility(View.VISIBLE);
                holder.txtLimit.setText(AppConstants.userDetails.settings.get(0).spinLimit);
            } else if (position == 1) {
                holder.txtLimit.setVisibility(View.VISIBLE);
                holder.txtLimit.setText(AppConstants.userDetails.settings.get(0).scratchCardLimit);
            } else if (position == 2) {
                holder.txtLimit.setVisibility(View.VISIBLE);
                holder.txtLimit.setText(AppConstants.userDetails.settings.get(0).videoEarnLimit);
            } else if (position == 3) {
                holder.txtLimit.setVisibility(View.VISIBLE);
                holder.txtLimit.setText(AppConstants.userDetails.settings.get(0).numberPlayLimit);
            } else {
                // Hiding the label again matters because holders are recycled: a holder first
                // bound at row 0 and reused at row 5 would otherwise keep row 0's limit.
                holder.txtLimit.setVisibility(View.GONE);
            }
        } else {
            holder.txtLimit.setVisibility(View.GONE);
        }
        holder.txtLangType.setText(item.label);
        // Any context that is not MainActivity_sb is cast to SkipActivity, so hosting this adapter
        // elsewhere throws ClassCastException. Binding already runs on the UI thread, so
        // runOnUiThread runs the load at once.
        if (context instanceof MainActivity_sb) {
            ((MainActivity_sb) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    glide.load(iconIds[position])
                            .into(holder.imgIcon);
                }
            });
        } else {
            ((SkipActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    glide.load(iconIds[position])
                            .into(holder.imgIcon);
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The no-argument Handler uses the looper of the current thread, here the main
                // thread, so the ad is requested on it 800 ms after the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdManager.getInstance(context).showInterstitial(context, new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                SoundPlayer.play(context, R.raw.buttonsound, 80);
                                // The listener gets the position captured at bind time and fires
                                // only from onAdClosed, so navigation always waits for the
                                // interstitial flow to finish.
                                clickListener.onMenuClick(position);
                            }
                        }, AdManager.ADS_TYPE);
                    }
                }, 800);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu, parent, false);
        return new MyViewHolder(itemView);
    }

}
