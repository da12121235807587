/*
 * Shows saved video file paths as thumbnail rows in a RecyclerView hosted by
 * SavedStatusActivity_sb. Each row loads its thumbnail through the given Glide RequestManager. Its
 * delete button asks for confirmation, then removes the file, rescans the path with the media
 * scanner and switches the activity's list and empty views. A tap on a row opens
 * SavedVideoPlayactivity_sb once an interstitial ad closes. The list passed in is stored and
 * changed in place on delete, so the caller's list shrinks along with the adapter's.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.ui.SavedStatusActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.SavedVideoPlayactivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.AppPreferences;

import java.io.File;
import java.util.List;

public class SavedVideoAdapter extends RecyclerView.Adapter<SavedVideoAdapter.MyViewHolder> {

    private List<String> videoPaths;
    private Context context;
    private RequestManager requestManager;
    private Dialog dialog;

    public SavedVideoAdapter(List<String> videoPaths, Context context, RequestManager requestManager) {
        this.videoPaths = videoPaths;
        this.context = context;
        new AppPreferences(context);


        this.requestManager = requestManager;
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_ads);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public int getItemCount() {
        return videoPaths.size();
    }

    /**
     * Asks the media scanner to rescan a single path so that media providers match the file's
     * current state, here after a delete; the completion callback only logs the path and the uri
     * it was given.
     */
    public void scanMediaFile(Context ctx, String path) {
        String[] paths = new String[1];
        paths[0] = path;

        MediaScannerConnection.scanFile(ctx, paths, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }

    @Override
    public void onBindViewHolder(SavedVideoAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The position and path captured here are used later by the delete and click handlers, so
        // they refer to the row as it was bound at that moment.
        final String url = videoPaths.get(position);
        ((SavedStatusActivity_sb) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Loads the file path into the thumbnail with ic_loader as the placeholder; the
                // runOnUiThread call needs the context to be a SavedStatusActivity_sb.
                requestManager.load(url).apply(new RequestOptions().placeholder(R.drawable.ic_loader))
                        .placeholder(R.drawable.ic_loader).into(holder.ivThumbnail);
            }
        });


        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Are you sure you want delete this?");

                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {// Delete button
                    public void onClick(DialogInterface dialog, int which) {
                        // If the file no longer exists, there is no toast and no rescan, but its
                        // path is still removed from the list below.
                        File file = new File(videoPaths.get(position));
                        if (file.exists()) {
                            file.delete();
                            scanMediaFile(context, file.getPath());

                            Toast.makeText(context, "Video Deleted Successfully", Toast.LENGTH_LONG).show();
                        }

                        // Removing by index and then calling notifyDataSetChanged rebinds the
                        // rows, so later taps capture their new positions.
                        videoPaths.remove(position);
                        notifyDataSetChanged();

                        // Deleting the last remaining path leaves size 0, which hides rvVideos and
                        // shows llNoInternetTwo on the activity; any other size keeps the list
                        // visible.
                        if (videoPaths.size() > 0) {
                            ((SavedStatusActivity_sb) context).rvVideos.setVisibility(View.VISIBLE);
                            ((SavedStatusActivity_sb) context).llNoInternetTwo.setVisibility(View.GONE);
                        } else {
                            ((SavedStatusActivity_sb) context).rvVideos.setVisibility(View.GONE);
                            ((SavedStatusActivity_sb) context).llNoInternetTwo.setVisibility(View.VISIBLE);
                        }

                    }
                });

                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });


                builder.show();
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interstitial is requested 800 ms after the tap, and the player activity
                // starts only from onAdClosed, so opening the video waits on the ad manager's
                // callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdManager.getInstance(context).showInterstitial(context, new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(context, SavedVideoPlayactivity_sb.class);
                                // The path is passed under the savedvideourl extra, along with a
                                // fixed title and videoalbum set to false.
                                intent.putExtra("savedvideourl", url);
                                intent.putExtra("videotitle", "Whatsapp status video");
                                intent.putExtra("videoalbum", false);
                                context.startActivity(intent);

                            }

                        }, AdManager.ADS_TYPE);


                    }
                }, 800);


            }
        });

    }

    @Override
    public SavedVideoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_wa_saved_video, parent, false);
        return new SavedVideoAdapter.MyViewHolder(itemView);
    }


    /**
     * ButterKnife fills these fields in the constructor from the views in item_wa_saved_video.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_thumbnail)
        ImageView ivThumbnail;

        @BindView(R.id.imgDelete)
        ImageView imgDelete;

        @BindView(R.id.ll_main)
        CardView llMain;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
