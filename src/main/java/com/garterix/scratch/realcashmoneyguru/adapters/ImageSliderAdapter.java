/*
 * A ViewPager adapter that shows one image per path, loaded with Glide. Each page has send,
 * share-to-one-package and save buttons. The adapter itself is the click listener for every page.
 * Clicks act on the index in AppConstants.selectedPosition, not on the page that was tapped, so
 * that value must be kept equal to the visible page. Saving copies the file into an HDVideoStatus
 * directory under external storage, then asks the media scanner to pick it up.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.ui.ImageViewActivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

public class ImageSliderAdapter extends PagerAdapter implements View.OnClickListener {

    private List<String> paths;
    private LayoutInflater inflater;
    private Context context;
    /**
     * One Animation object is loaded once and started on every button of every page.
     */
    private Animation blinkAnimation;
    private RequestManager glide;

    public ImageSliderAdapter(List<String> paths, Context context, RequestManager glide) {
        this.paths = paths;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.glide = glide;
        blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.blinking_animation);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem returned as this page's key.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {

        // Inflated without attaching so that the next lines can set up the view before it is added
        // at index 0.
        View imagelayout = inflater.inflate(R.layout.item_image_slider, view, false);

        final ImageView statusImage = (ImageView) imagelayout.findViewById(R.id.iv_status);
        ImageView ivSend = (ImageView) imagelayout.findViewById(R.id.iv_send);
        ImageView ivWhatsapp = (ImageView) imagelayout.findViewById(R.id.iv_whatsapp);
        ImageView ivSave = (ImageView) imagelayout.findViewById(R.id.iv_save);

        // The three buttons on every page share one listener. onClick tells them apart only by
        // view id.
        ivSend.setOnClickListener(this);
        ivWhatsapp.setOnClickListener(this);
        ivSave.setOnClickListener(this);

        ivSend.startAnimation(blinkAnimation);
        ivWhatsapp.startAnimation(blinkAnimation);
        ivSave.startAnimation(blinkAnimation);

        ((ImageViewActivity_sb) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The cast around this call needs the context to be an ImageViewActivity_sb,
                // otherwise creating a page throws ClassCastException.
                glide.load(paths.get(position)).into(statusImage);
            }
        });
        view.addView(imagelayout, 0);


        return imagelayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view is its own key, so a page matches only the view created for it.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * No adapter state is saved, and restoreState ignores whatever it is given, so nothing carries
     * over when the pager is recreated.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_send:
                Uri pathUri = Uri.parse(paths.get(AppConstants.selectedPosition));

                // The image is shared as a FileProvider content URI with read permission granted
                // to the receiving app. The chooser lets the user pick any app that accepts
                // image/jpeg.
                Uri URI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(paths.get(AppConstants.selectedPosition)));
                Intent shareIntent1 = new Intent(Intent.ACTION_SEND);
                shareIntent1.setType("image/jpeg");
                shareIntent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent1.putExtra(Intent.EXTRA_STREAM, URI);
                context.startActivity(Intent.createChooser(shareIntent1, "Share Image"));
                break;
            case R.id.iv_whatsapp:
                // Targets one fixed package. If that app is not installed, startActivity throws
                // ActivityNotFoundException, which is caught and shown as a toast.
                Uri imageUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(paths.get(AppConstants.selectedPosition)));
                Intent whatsappIntent1 = new Intent();
                whatsappIntent1.setAction(Intent.ACTION_SEND);
                whatsappIntent1.setPackage("com.whatsapp");
                whatsappIntent1.putExtra(Intent.EXTRA_TEXT, "share");
                whatsappIntent1.putExtra(Intent.EXTRA_STREAM, imageUri);
                whatsappIntent1.setType("image/jpeg");
                whatsappIntent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    context.startActivity(whatsappIntent1);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context, "exception" + ex.getMessage(), Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.iv_save:
                String whatsappStatusPath = Environment.getExternalStorageDirectory().getPath().toString() +
                        "/WhatsApp/Media/.Statuses/";

                String hdVideoStatusPath = Environment.getExternalStorageDirectory().getPath().toString() +
                        "/HDVideoStatus/";


                // The copy keeps the source file name, so ".../x/abc.jpg" becomes "<external
                // root>/HDVideoStatus/abc.jpg". Opening the output stream truncates any existing
                // file with that name.
                File sourceFile = new File(paths.get(AppConstants.selectedPosition));
                File destFile = new File(hdVideoStatusPath, sourceFile.getName());

                // The success toast comes from copyFile. Any IOException is logged here and shown
                // as "Save Failed".
                try {
                    copyFile(sourceFile, destFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("SlidingImage_Adapter", "onClick: " + e.getMessage());
                    Toast.makeText(context, "Save Failed", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }


    /**
     * Creates the missing parent directories and the destination file, copies every byte through
     * file channels, then shows the success toast and rescans. If a directory cannot be made, the
     * error appears as an IOException from createNewFile or from opening the output stream.
     */
    public void copyFile(File sourceFile, File DestFile) throws IOException {


        if (!DestFile.getParentFile().exists())
            DestFile.getParentFile().mkdirs();

        if (!DestFile.exists()) {
            DestFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(DestFile).getChannel();
            // Copies source.size() bytes into the destination starting at position 0.
            destination.transferFrom(source, 0, source.size());
            Toast.makeText(context, "Save Successfully", Toast.LENGTH_SHORT).show();
            scanMedia(context, DestFile.getPath());
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Asks the media scanner to recheck the copied file so it appears in the media store. The
     * callback only logs.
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


}
