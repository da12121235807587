/*
 * Sets the eight view fields of a VideoAdaptercategory.DataObjectHolder to views found by id in
 * the row's root view, and clears them again on unbind. The constructor must run first. Unbind may
 * then be called once, since it drops the held target and a second call throws.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class VideoAdaptercategory$DataObjectHolder_ViewBinding implements Unbinder {
  private VideoAdaptercategory.DataObjectHolder target;

  public VideoAdaptercategory$DataObjectHolder_ViewBinding(VideoAdaptercategory.DataObjectHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by resource id and casts the view to the given class. The quoted
    // text names the field in the error raised when the view is missing or has another type.
    target.videoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'videoImage'", ImageView.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.llFirst, "field 'llFirst'", RelativeLayout.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.createBtn = Utils.findRequiredViewAsType(source, R.id.createBtn, "field 'createBtn'", ImageView.class);
    target.videoLike = Utils.findRequiredViewAsType(source, R.id.video_like, "field 'videoLike'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TextView.class);
    target.videoShare = Utils.findRequiredViewAsType(source, R.id.video_share, "field 'videoShare'", TextView.class);
    target.llSecond = Utils.findRequiredViewAsType(source, R.id.llSecond, "field 'llSecond'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoAdaptercategory.DataObjectHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImage = null;
    target.llFirst = null;
    target.videoName = null;
    target.createBtn = null;
    target.videoLike = null;
    target.videoView = null;
    target.videoShare = null;
    target.llSecond = null;
  }
}
