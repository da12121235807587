/*
 * Shows a list of VideoItem entries as thumbnail and name rows, using one of two row layouts
 * chosen once by the constructor's viewType. Tapping a row waits 800 ms, then asks AdManager for
 * an interstitial. When that ad closes, it increments a stored counter and starts
 * Videoplaymusicactiivty_sb with the row's fields as extras. The context must be a
 * MusicbitiMainactivity_sb, because binding casts it to run the thumbnail load on its UI thread.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.model.VideoItem;
import com.garterix.scratch.realcashmoneyguru.ui.MusicbitiMainactivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.Videoplaymusicactiivty_sb;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;
import com.garterix.scratch.realcashmoneyguru.utils.AppPreferences;

import java.util.ArrayList;

public class VideoAdaptercategory extends RecyclerView.Adapter<VideoAdaptercategory.DataObjectHolder> {

    /**
     * Read by index both at bind time and later inside the ad-close callback, so the list must
     * still hold that index when the ad closes.
     */
    public ArrayList<VideoItem> videos;
    Context context;
    /**
     * Fixed for the whole adapter: 0 inflates video_item_other for every row, and any other value
     * inflates second_video_item.
     */
    int viewType;
    private AppPreferences prefs;
    private Dialog adDialog;
    RequestManager glide;

    public VideoAdaptercategory(ArrayList<VideoItem> videos, Context context, int viewType, RequestManager glide) {
        this.videos = videos;
        this.context = context;
        // Lifts all StrictMode thread restrictions for the current thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        this.viewType = viewType;
        new Handler();
        this.glide = glide;
        prefs = new AppPreferences(this.context);
        adDialog = new Dialog(this.context);
        adDialog.setContentView(R.layout.dialog_ads);
        adDialog.setCancelable(false);
        if (adDialog.getWindow() != null) {
            adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
    /**
     * Stores the value read under adsShowTimeTwoKey plus one, so 3 becomes 4. It runs once for
     * each closed interstitial opened from a row.
     */
    final void incrementAdCounter() {
        int adsCounter = prefs.getIntOrOne(AppConstants.adsShowTimeTwoKey);
        prefs.putInt(AppConstants.adsShowTimeTwoKey, adsCounter + 1);
    }
    @Override
    public int getItemCount() {
        return videos.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        ((MusicbitiMainactivity_sb) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                glide.load(videos.get(position).getThumbnail()).into(holder.videoImage);
            }
        });
        // Names longer than two characters get their first character upper-cased, so "dance" shows
        // as "Dance". Names of zero to two characters, such as "ab", are shown unchanged.
        if (videos.get(position).getName().length() > 2) {
            String word = videos.get(position).getName().substring(0, 1).toUpperCase() + videos.get(position).getName().substring(1);
            holder.videoName.setText(word);
        } else {
            holder.videoName.setText(videos.get(position).getName());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured here is the bind-time index. The ad and the activity
                // launch both use it after the 800 ms delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdManager.getInstance(context).showInterstitial(context, new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                incrementAdCounter();
                                // Passes every displayed field of the item so the player screen
                                // can show it without looking the item up again.
                                Intent i = new Intent(context, Videoplaymusicactiivty_sb.class);
                                i.putExtra("video", videos.get(position).getVideoUrl());
                                i.putExtra("overlay", videos.get(position).getOverlay());
                                i.putExtra("name", videos.get(position).getName());
                                i.putExtra("view", videos.get(position).getViews());
                                i.putExtra("like", videos.get(position).getLikes());
                                i.putExtra("share", videos.get(position).getShares());
                                i.putExtra("overlay_image", videos.get(position).getOverlayImage());
                                i.putExtra("watermark", videos.get(position).getWatermark());
                                // Also passes the bind-time index, which can differ from the row's
                                // current place if the list changed after binding.
                                i.putExtra("position", position);
                                context.startActivity(i);
                            }
                        }, AdManager.ADS_TYPE);
                    }
                }, 800);
            }
        });
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType parameter of this method is ignored and the constructor's value decides
        // instead.
        if (this.viewType == 0) {
            return new DataObjectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_other, parent, false));
        } else {
            return new DataObjectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.second_video_item, parent, false));
        }
    }

    /**
     * Holds the row views, bound by ButterKnife from the inflated layout. Both layouts must
     * contain all eight ids for binding to succeed.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_image)
        ImageView videoImage;
        @BindView(R.id.llFirst)
        RelativeLayout llFirst;
        @BindView(R.id.video_name)
        TextView videoName;
        @BindView(R.id.createBtn)
        ImageView createBtn;
        @BindView(R.id.video_like)
        TextView videoLike;
        @BindView(R.id.video_view)
        TextView videoView;

        @BindView(R.id.video_share)
        TextView videoShare;
        @BindView(R.id.llSecond)
        LinearLayout llSecond;

        public DataObjectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
