/*
 * A ViewPager adapter for saved images, loaded with Glide. Each page has send,
 * share-to-one-package and delete buttons. Clicks act on the index in
 * AppConstants.savedImagePosition, not on the tapped page, so that value must match the visible
 * page. Deleting removes the file and its path, then rebuilds every page through getItemPosition.
 * When the last image is gone, the hosting activity is finished.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.ui.SavedWAImageActivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import java.io.File;
import java.util.List;

public class SavedWaImageSliderAdapter extends PagerAdapter implements View.OnClickListener {

    private List<String> paths;
    private LayoutInflater inflater;
    private Context context;
    private Animation blinkAnimation;
    private RequestManager glide;

    public SavedWaImageSliderAdapter(List<String> paths, Context context, RequestManager glide) {
        this.paths = paths;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.glide = glide;
        // One Animation object is shared by every button on every page.
        blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.blinking_animation);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {

        View imagelayout = inflater.inflate(R.layout.item_wa_image_slider, view, false);

        final ImageView statusImage = (ImageView) imagelayout.findViewById(R.id.iv_status);
        ImageView ivSend = (ImageView) imagelayout.findViewById(R.id.iv_send);
        ImageView ivWhatsapp = (ImageView) imagelayout.findViewById(R.id.iv_whatsapp);
        ImageView ivDelete = (ImageView) imagelayout.findViewById(R.id.iv_delete);

        // Every page's buttons use this adapter as their listener and are told apart only by view
        // id.
        ivSend.setOnClickListener(this);
        ivWhatsapp.setOnClickListener(this);
        ivDelete.setOnClickListener(this);

        ivSend.startAnimation(blinkAnimation);
        ivWhatsapp.startAnimation(blinkAnimation);
        ivDelete.startAnimation(blinkAnimation);

        ((SavedWAImageActivity_sb) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Requires the context to be a SavedWAImageActivity_sb, otherwise the cast throws
                // ClassCastException.
                glide.load(paths.get(position)).into(statusImage);
            }
        });
        view.addView(imagelayout, 0);


        return imagelayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view is its own key, as instantiateItem returns it.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * No adapter state is saved or restored across pager recreation.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Does nothing when the file at savedImagePosition is already missing. Otherwise it
            // deletes the file, drops the path from the shared list and has the pager rebuild its
            // pages.
            case R.id.iv_delete:
                Log.d("SlidingImage_Adapter", "onClick: -------------------<<<111 " + AppConstants.savedImagePosition);
                File file = new File(paths.get(AppConstants.savedImagePosition));
                if (file.exists()) {
                    file.delete();
                    paths.remove(AppConstants.savedImagePosition);
                    notifyDataSetChanged();
                    // Uses the File captured before the removal, so the path it scans is still the
                    // deleted image's path.
                    scanMedia(context, file.getPath());
                    Toast.makeText(context, "Image Deleted Successfully", Toast.LENGTH_SHORT).show();

                    // Once no images remain, the hosting activity is closed. This needs the
                    // context to be a SavedWAImageActivity_sb.
                    if (paths.size() == 0) {
                        ((SavedWAImageActivity_sb) context).finish();
                    }

                }
                break;

            case R.id.iv_send:
                Uri pathUri = Uri.parse(paths.get(AppConstants.savedImagePosition));

                // The receiving app gets a FileProvider content URI with temporary read
                // permission, not a raw file path.
                Uri URI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(paths.get(AppConstants.savedImagePosition)));
                Log.d("SlidingImage_Adapter", "onClick:========>> " + pathUri);
                Log.d("SlidingImage_Adapter", "onClick:========>> " + URI);
                Intent shareIntent1 = new Intent(Intent.ACTION_SEND);
                shareIntent1.setType("image/jpeg");
                shareIntent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent1.putExtra(Intent.EXTRA_STREAM, URI);
                context.startActivity(Intent.createChooser(shareIntent1, "Share Image"));
                break;
            case R.id.iv_whatsapp:
                // Sent to one fixed package. If that app is missing, ActivityNotFoundException is
                // caught and its message is shown in a toast.
                Uri imageUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(paths.get(AppConstants.savedImagePosition)));
                Intent whatsappIntent1 = new Intent();
                whatsappIntent1.setAction(Intent.ACTION_SEND);
                whatsappIntent1.setPackage("com.whatsapp");
                whatsappIntent1.putExtra(Intent.EXTRA_STREAM, imageUri);
                whatsappIntent1.setType("image/jpeg");
                whatsappIntent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    context.startActivity(whatsappIntent1);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context, "exception" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * Asks the media scanner to recheck a path after its file was deleted, so the media store
     * drops it. The callback only logs.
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

    // Makes the pager recreate its pages after an image is removed
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Each notifyDataSetChanged marks every page as gone, so the pager destroys all of them
        // and creates them again, reloading each image through Glide.
        return POSITION_NONE;
    }
}
