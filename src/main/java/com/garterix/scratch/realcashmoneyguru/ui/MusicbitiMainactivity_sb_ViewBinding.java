/*
 * Copies seven views from an inflated layout into fields of a MusicbitiMainactivity_sb instance
 * and later clears them. The constructor looks each view up by resource id and casts it to the
 * field's type, and unbind nulls those same fields. unbind works only once per binding, because it
 * drops its target reference.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class MusicbitiMainactivity_sb_ViewBinding implements Unbinder {
  private MusicbitiMainactivity_sb target;

  /**
   * Each lookup throws, naming the field, if source lacks the id or the view has another type, so
   * the layout must hold all seven ids.
   */
  public MusicbitiMainactivity_sb_ViewBinding(MusicbitiMainactivity_sb target, View source) {
    this.target = target;

    target.llBottomHome = Utils.findRequiredViewAsType(source, R.id.ll_bottom_home, "field 'llBottomHome'", LinearLayout.class);
    target.llBottomAlbum = Utils.findRequiredViewAsType(source, R.id.ll_bottom_album, "field 'llBottomAlbum'", LinearLayout.class);
    target.llBottomStatus = Utils.findRequiredViewAsType(source, R.id.ll_bottom_status, "field 'llBottomStatus'", LinearLayout.class);
    target.llBottomSavedStatus = Utils.findRequiredViewAsType(source, R.id.ll_bottom_saved_status, "field 'llBottomSavedStatus'", LinearLayout.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    target.imgUichange = Utils.findRequiredViewAsType(source, R.id.img_uichange, "field 'imgUichange'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MusicbitiMainactivity_sb target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from keeping the layout's views reachable after
    // unbinding.
    target.llBottomHome = null;
    target.llBottomAlbum = null;
    target.llBottomStatus = null;
    target.llBottomSavedStatus = null;
    target.llHome = null;
    target.imgUichange = null;
    target.llBottom = null;
  }
}
