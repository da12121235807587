/*
 * A RecyclerView adapter that lists saved video files by path. Each row loads a thumbnail with
 * Glide, shows the file name after the last '/', and shares the file through a send chooser. Row
 * taps and delete taps go to listener objects that receive this adapter and the row position. The
 * constructor sets paths and videoPaths to the same list object, so a removal through either one
 * changes getItemCount. Binding and deletion cast the context to Albumactivity_music_sb, so the
 * adapter must be built with that activity.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.ui.Albumactivity_music_sb;
import com.garterix.scratch.realcashmoneyguru.ui.SavedVideoPlayactivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.AppPreferences;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CreationsAdapter extends RecyclerView.Adapter<CreationsAdapter.CreationViewHolder> {
    /**
     * Directory name under the external storage root. It also starts each holder's title.
     */
    public static String folderName = "LyricalVideoStatus";
    /**
     * Refers to the same list as videoPaths, so a removal made by DeleteConfirmListener shows up
     * in getItemCount and the next binds.
     */
    ArrayList<String> paths;
    Context context;
    ArrayList<String> videoPaths;
    /**
     * Every bind overwrites this, so it holds the name from the row bound most recently, not the
     * name of any fixed row.
     */
    String fileName;
    private RequestManager glide;
    private Dialog dialog;

    /**
     * Prepares a dialog from the dialog_ads layout that the back button cannot dismiss. Its window
     * is transparent, so only the layout's own views are drawn.
     */
    public CreationsAdapter(Context context, Callback callback, ArrayList<String> paths,
                            RequestManager glide) {
        this.context = context;
        this.paths = paths;
        videoPaths = paths;
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray(videoPaths.size());

        new AppPreferences(context);
        this.glide = glide;

        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_ads);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    /**
     * Starts the saved-video player for one row and passes the full path, the title and
     * videoalbum=true. The title is the text after the last '/', so "/a/b/clip.mp4" gives
     * "clip.mp4". A path with no '/' gives index -1 and keeps the whole string.
     */
    final void openVideo(final int position) {
        Intent intent = new Intent(context, SavedVideoPlayactivity_sb.class);
        intent.putExtra("savedvideourl", videoPaths.get(position));
        int lastSlashIndex = videoPaths.get(position).lastIndexOf('/');
        String fileName = videoPaths.get(position).substring(lastSlashIndex + 1);
        intent.putExtra("videotitle", fileName);
        intent.putExtra("videoalbum", true);

        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * Asks the media scanner to recheck a single path so the media store matches a file that was
     * added or removed. The callback only logs the path and the URI it got back.
     */
    public void scanMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context,
                new String[]{path}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }

    @Override
    public void onBindViewHolder(final CreationViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ((Albumactivity_music_sb) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Glide loads the file at this row's path into the thumbnail. The cast around this
                // call throws ClassCastException unless the context is an Albumactivity_music_sb.
                glide.load(paths.get(position)).into(holder.thumbnail);
            }
        });

        // The position is captured when the row is bound. It is brought up to date only when rows
        // are bound again, for example after the notifyDataSetChanged in DeleteConfirmListener.
        holder.itemView.setOnClickListener(new ShowAdClickListener(this, position));

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                File file = new File(paths.get(position));
                Uri videoUri = null;

                // From API 23 the file is shared as a content URI from the FileProvider with
                // authority package name + ".provider", which must be declared in the manifest.
                // Older versions send a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    videoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(file.getAbsolutePath()));
                } else {
                    videoUri = Uri.fromFile(file);
                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                context.startActivity(Intent.createChooser(shareIntent, "Share Status using"));
            }
        });

        // Deleting is handed to DeleteClickListener, which carries this adapter and the position
        // to DeleteConfirmListener.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));

        File mediaStorage = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + folderName);

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = timeStamp + ".png";
        File file = new File(mediaStorage, fileName);
        File to = new File(mediaStorage.getAbsolutePath() + "/" + fileName);
        file.renameTo(to);
        // The title is folderName, a space, and a name built from the current time in
        // yyyyMMdd_HHmmss format followed by ".png".
        holder.title = folderName + " " + fileName;

        // The label shows the text after the last '/' of the row's path, the same rule openVideo
        // uses for its title.
        int lastSlashIndex = videoPaths.get(position).lastIndexOf('/');
        this.fileName = videoPaths.get(position).substring(lastSlashIndex + 1);
        holder.sizeLabel.setText(this.fileName);
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new CreationViewHolder(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.mycreation_items, parent, false));
    }

    /**
     * Type of the constructor's callback argument. It declares no methods.
     */
    public interface Callback {
    }

    /**
     * Holds the row's views, looked up once by id so that binding does not search the layout
     * again.
     */
    public class CreationViewHolder extends RecyclerView.ViewHolder {
        ImageView deleteButton;
        ImageView shareButton;
        ImageView thumbnail;
        TextView sizeLabel;
        String title;

        public CreationViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.iv_creationimage);
            shareButton = (ImageView) itemView.findViewById(R.id.imgShare);
            deleteButton = (ImageView) itemView.findViewById(R.id.imgDelete);
            sizeLabel = (TextView) itemView.findViewById(R.id.img_size);
            // Replaces the process-wide VM policy with one that has no detections enabled. This
            // runs each time a holder is created.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
    }
}
