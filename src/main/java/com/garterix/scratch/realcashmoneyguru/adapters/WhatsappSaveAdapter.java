/*
 * Shows each file path in the list as a thumbnail row, loaded with Glide as a bitmap. Tapping a
 * row waits 800 ms and asks the ad manager to show an interstitial. When that ad closes, it starts
 * VideoActivity_sb with the row's position as the "imgposition" extra. The context inflates rows
 * and is also cast to MusicStatusActivity_sb so image loads run on that activity's UI thread, so
 * the adapter must be built with that activity.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.ui.MusicStatusActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.VideoActivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.AppPreferences;

import java.util.List;

public class WhatsappSaveAdapter extends RecyclerView.Adapter<WhatsappSaveAdapter.MyViewHolder> {

    private Context context;
    /**
     * Each entry is used as an image source, and its index is the position passed on to the video
     * screen.
     */
    private List<String> paths;
    private Dialog adDialog;
    private RequestManager glide;

    public WhatsappSaveAdapter(List<String> paths, Context context, RequestManager glide) {
        this.paths = paths;
        this.context = context;
        new AppPreferences(this.context);
        this.glide = glide;
        adDialog = new Dialog(this.context);
        adDialog.setContentView(R.layout.dialog_ads);
        adDialog.setCancelable(false);
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }



    @Override
    public int getItemCount() {
        return paths.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position is captured by the click listener below, so a recycled row gets a fresh
        // listener with its new position on each bind.
        String path = paths.get(position);
        ((MusicStatusActivity_sb) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Loads the path as a Bitmap and shows ic_loader in the thumbnail until the image
                // arrives.
                RequestBuilder<Bitmap> builder = glide.asBitmap();
                builder.load(path);
                builder.apply(new RequestOptions()
                        .placeholder(R.drawable.ic_loader)).placeholder(R.drawable.ic_loader).into(holder.ivThumbnail);
            }
        });
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 800 ms delay runs on a Handler bound to the current thread's looper, here
                // the one handling the click, before the interstitial is requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdManager.getInstance(context).showInterstitial(context, new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // Only the ad-close callback opens the video screen, so the tap
                                // leads there after the ad is dismissed.
                                Intent i = new Intent(context, VideoActivity_sb.class);
                                i.putExtra("imgposition", position);
                                context.startActivity(i);
                            }
                        }, AdManager.ADS_TYPE);
                    }
                }, 800);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.item_saved_video, parent, false);
        return new MyViewHolder(itemView);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_thumbnail) ImageView ivThumbnail;
        @BindView(R.id.ll_main)
        CardView llMain;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
