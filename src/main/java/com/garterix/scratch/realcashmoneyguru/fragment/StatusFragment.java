/*
 * Plays one video file, passed in by path, in a looping VideoView and offers three icon actions:
 * share it through a chooser, send it to one fixed app package, or copy it into a folder on
 * external storage. newInstance stores the path in the fragment arguments, and onCreate reads it
 * into mediaPath. onCreateView then binds the views and starts the icons blinking, and
 * onViewCreated hands the path to the player. So mediaPath must be set before the view is created,
 * and the bound view fields are valid only between onCreateView and onDestroyView, where unbind
 * clears them.
 */
package com.garterix.scratch.realcashmoneyguru.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garterix.scratch.realcashmoneyguru.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class StatusFragment extends Fragment {
    Unbinder unbinder;
    /**
     * Raw file path from the arguments, used both as the video URI and as the File for sharing and
     * saving.
     */
    private String mediaPath;

    @BindView(R.id.vv_status)
    VideoView vvStatus;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.iv_whatsapp)
    ImageView ivWhatsapp;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    private Animation blinkAnimation;

    public StatusFragment() {
    }

    /**
     * The keys "someInt" and "someTitle" must match the ones onCreate reads, or mediaPath ends up
     * null.
     */
    public static StatusFragment newInstance(int position, String mediaPath) {
        StatusFragment myFragment = new StatusFragment();

        Bundle args = new Bundle();
        args.putInt("someInt", position);
        args.putString("someTitle", mediaPath);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // VideoView.resume re-prepares the media that suspend released in onPause, so playback
        // resources are held only while the fragment is in the foreground.
        vvStatus.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        vvStatus.suspend();
    }

    private void startBlinking() {
        // A single Animation instance is shared by all three icons, so they blink in step.
        blinkAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.blinking_animation);
        ivSend.startAnimation(blinkAnimation);
        ivWhatsapp.startAnimation(blinkAnimation);
        ivSave.startAnimation(blinkAnimation);
    }

    /**
     * Makes sure the parent folders and an empty target file exist, then copies the source's whole
     * length from position 0 through file channels. The success toast and the media scan run only
     * if the transfer returns without throwing. Either way the finally block closes both channels,
     * and any IOException goes back to onViewClicked.
     */
    public void copyFile(File src, File dst) throws IOException {
        if (!dst.getParentFile().exists()) {
            dst.getParentFile().mkdirs();
        }

        if (!dst.exists()) {
            dst.createNewFile();
        }

        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
            Toast.makeText(getContext(), "Save Successfully", Toast.LENGTH_SHORT).show();

            scanMediaFile(getContext(), dst.getPath());
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }

    }

    public void scanMediaFile(Context context, final String pathToScan) {
        // Passing null mime types leaves the scanner to infer the type from the file itself; the
        // callback only logs the resulting content URI.
        MediaScannerConnection.scanFile(context, new String[]{pathToScan}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Log.i("ExternalStorage", "Scanned " + path + ":");
                Log.i("ExternalStorage", "-> uri=" + uri);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Uri uri = Uri.parse(mediaPath);
        vvStatus.setVideoURI(uri);

        // Starts playback when the VideoView gains focus and pauses it when focus is lost; the
        // null checks cover callbacks that arrive after unbind has cleared the field.
        vvStatus.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (vvStatus != null && !vvStatus.isPlaying()) {
                        vvStatus.start();
                    }
                } else {
                    if (vvStatus != null && vvStatus.isPlaying()) {
                        vvStatus.pause();
                    }
                }
            }
        });

        // Loop the video when it ends
        vvStatus.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // After completion isPlaying is false, so start replays the clip from its
                // beginning.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is assumed non-null, which holds only when the fragment was built through
        // newInstance.
        getArguments().getInt("someInt", 0);
        mediaPath = getArguments().getString("someTitle");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_status, container, false);
        // Binding has to happen before startBlinking, which uses the bound icons; the returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        startBlinking();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_send, R.id.iv_whatsapp, R.id.iv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_send:
                Uri path = Uri.parse(mediaPath);

                // The authority is the app's package name plus ".provider". It must match a
                // FileProvider registered by this app, or getUriForFile throws
                // IllegalArgumentException.
                Uri videoUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".provider", new File(mediaPath));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                // The read grant lets the receiving app open the content URI without any storage
                // permission of its own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, videoUri);
                getContext().startActivity(Intent.createChooser(intent, "Share Image"));


                break;

            case R.id.iv_whatsapp:
                Uri uri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".provider", new File(mediaPath));

                Intent whatsappIntent = new Intent();
                whatsappIntent.setAction(Intent.ACTION_SEND);

                // Limiting the intent to one package skips the chooser; if that app is missing,
                // startActivity throws the ActivityNotFoundException caught below.
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
                whatsappIntent.setType("video/*");

                whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    getContext().startActivity(whatsappIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getContext(), "exception" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                }


                break;

            case R.id.iv_save:
                String statusesPath = Environment.getExternalStorageDirectory().getPath().toString() + "/WhatsApp/Media/.Statuses/";
                // The copy keeps the source's file name under HDVideoStatus at the external
                // storage root, for example .../x.mp4 becomes <external>/HDVideoStatus/x.mp4.
                // FileOutputStream truncates an existing file of that name, so it is overwritten.
                String Status_Save_path = Environment.getExternalStorageDirectory().getPath().toString() + "/HDVideoStatus/";
                File dstDirectory = new File(Status_Save_path);
                String fileName = (new File(this.mediaPath)).getName();
                File file = new File(dstDirectory, fileName);
                try {
                    copyFile(new File(this.mediaPath), file);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("StatusFragment", "onClick: " + e.getMessage());
                    Toast.makeText(getContext(), "Save Failed", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
