/*
 * Lists saved images as strings, loading each into a row thumbnail through the injected Glide
 * RequestManager with a loader placeholder. Tapping a row waits 800 ms, shows an interstitial ad,
 * and only after the ad closes opens SavedWAImageActivity_sb with that row's index. The
 * constructor also prepares a non-cancelable dialog using the ad layout. Row views come from
 * item_image_saved and are filled by ButterKnife in the holder.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.ui.SavedStatusActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.SavedWAImageActivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.AppPreferences;

import java.util.List;

public class SaveImageAdapter extends RecyclerView.Adapter<SaveImageAdapter.MyViewHolder> {

    /**
     * Backing list; its size is the item count and each bind position indexes straight into it.
     */
    private List<String> images;
    private Context context;
    private RequestManager requestManager;
    private Dialog dialog;

    public SaveImageAdapter(List<String> images, Context context, RequestManager requestManager) {
        this.images = images;
        this.context = context;
        new AppPreferences(context);


        this.requestManager = requestManager;
        // setCancelable(false) stops back presses from dismissing the dialog, and the transparent
        // window background lets the layout's own shape show.
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_ads);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(SaveImageAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String url = images.get(position);
        ((SavedStatusActivity_sb) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestManager.load(url).apply(new RequestOptions().placeholder(R.drawable.ic_loader))
                        .placeholder(R.drawable.ic_loader).into(holder.ivThumbnail);
            }
        });


        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Handler is created on the click thread's looper, so the ad call runs on that
                // thread after the 800 ms delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Navigation happens only inside onAdClosed, so the viewer opens only if
                        // the ad manager calls this listener back.
                        AdManager.getInstance(context).showInterstitial(context, new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(context, SavedWAImageActivity_sb.class);
                                // Sends the index captured at bind time; tapping the third row
                                // passes 2.
                                intent.putExtra("imgposition", position);
                                context.startActivity(intent);

                            }

                        }, AdManager.ADS_TYPE);


                    }
                }, 800);


            }
        });

    }

    @Override
    public SaveImageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_image_saved, parent, false);
        return new SaveImageAdapter.MyViewHolder(itemView);
    }


    /**
     * Its fields are package-visible so the binding class can assign them when ButterKnife.bind
     * runs in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_thumbnail)
        ImageView ivThumbnail;

        @BindView(R.id.ll_main)
        CardView llMain;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
