/*
 * Connects StatusFragment to its inflated layout in the pattern ButterKnife.bind looks up by the
 * "_ViewBinding" class-name suffix. The constructor finds each required view, stores it in the
 * matching fragment field and routes the three icon clicks to onViewClicked. unbind reverses all
 * of this exactly once.
 */
package com.garterix.scratch.realcashmoneyguru.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class StatusFragment_ViewBinding implements Unbinder {
  private StatusFragment target;
  
  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment
   * fields are nulled.
   */
  private View sendView;
  private View whatsappView;
  private View saveView;
  
  public StatusFragment_ViewBinding(final StatusFragment fragment, View paramView) {
    target = fragment;
    // A missing or wrongly typed view fails at bind time, with the description string naming the
    // field.
    fragment.vvStatus = Utils.findRequiredViewAsType(paramView, R.id.vv_status, "field 'vvStatus'", VideoView.class);
    View view = Utils.findRequiredView(paramView, R.id.iv_send, "field 'ivSend' and method 'onViewClicked'");
    fragment.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    sendView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one double tap does not share or
    // save twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(paramView, R.id.iv_whatsapp, "field 'ivWhatsapp' and method 'onViewClicked'");
    fragment.ivWhatsapp = Utils.castView(view, R.id.iv_whatsapp, "field 'ivWhatsapp'", ImageView.class);
    whatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(paramView, R.id.iv_save, "field 'ivSave' and method 'onViewClicked'");
    fragment.ivSave = Utils.castView(view, R.id.iv_save, "field 'ivSave'", ImageView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }
  
  @Override
  public void unbind() {
    StatusFragment myFragment = target;
    // target is cleared on the first call, so a second unbind throws rather than touching released
    // views.
    if (myFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target = null;
      myFragment.vvStatus = null;
      myFragment.ivSend = null;
      myFragment.ivWhatsapp = null;
      myFragment.ivSave = null;
      sendView.setOnClickListener(null);
      sendView = null;
      whatsappView.setOnClickListener(null);
      whatsappView = null;
      saveView.setOnClickListener(null);
      saveView = null;
      return;
    }
  }
}
