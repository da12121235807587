/*
 * Looks up the language list and the ads text view by id under the source view and assigns them to
 * a LanguageActivity_sb. unbind nulls both fields and throws IllegalStateException on a second
 * call. No click listeners are attached, so nothing else needs detaching.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class LanguageActivity_sb_ViewBinding implements Unbinder {
  private LanguageActivity_sb target;

  public LanguageActivity_sb_ViewBinding(LanguageActivity_sb target, View source) {
    this.target = target;

    target.rvLanguage = Utils.findRequiredViewAsType(source, R.id.rv_language, "field 'rvLanguage'", RecyclerView.class);
    target.txtAds = Utils.findRequiredViewAsType(source, R.id.txt_ads, "field 'txtAds'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageActivity_sb target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLanguage = null;
    target.txtAds = null;
  }
}
