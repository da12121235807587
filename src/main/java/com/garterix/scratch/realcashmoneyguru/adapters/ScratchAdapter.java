/*
 * Backs a RecyclerView of scratch cards, giving each bound row a CardClickListener for its
 * ScratchItem. The package-visible fields context, dialog, callback and recyclerView are the state
 * that this listener chain reads and writes. The click path needs the context to be a
 * GiftCardActivity_sb. showNotifyDialog is the other branch of a card tap, taken while
 * BroadcastServiceThree is running.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.callback.RewardCallback;
import com.garterix.scratch.realcashmoneyguru.model.ScratchItem;
import com.garterix.scratch.realcashmoneyguru.utils.AppConfig;
import com.garterix.scratch.realcashmoneyguru.utils.SoundPlayer;

import java.util.List;

public class ScratchAdapter extends RecyclerView.Adapter<ScratchAdapter.MyViewHolder> {

    private List<ScratchItem> items;
    Context context;
    /**
     * Holds the current scratch dialog: CardClickListener sets it, and DismissClickListener or
     * ShowResultRunnable dismisses it; showNotifyDialog uses its own local dialog and leaves this
     * field alone.
     */
    Dialog dialog;
    RewardCallback callback;
    RecyclerView recyclerView;

    /**
     * The recyclerView reference is kept so that a card tap can turn off clicks on the whole list.
     */
    public ScratchAdapter(List<ScratchItem> items, Context context, AppConfig appConfig, RewardCallback callback, RecyclerView recyclerView) {
        this.items = items;
        this.context = context;
        this.callback = callback;
        this.recyclerView = recyclerView;
    }


    @Override
    public void onBindViewHolder(final ScratchAdapter.MyViewHolder holder, int position) {
        ScratchItem item = items.get(position);


        // A new listener is created on every bind, so a recycled holder carries the item for its
        // current position.
        holder.cardView.setOnClickListener(new CardClickListener(this, item));


    }


    @Override
    public ScratchAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_scratchcard, parent, false);
        return new ScratchAdapter.MyViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Rebinds every row so that changes made to the items list elsewhere show up.
     */
    public void reload() {
        notifyDataSetChanged();
    }


    public void showNotifyDialog(Context context) {


        final Dialog dialog = new Dialog(context);

        dialog.setCancelable(false);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.dialog_notify, null);

        // The transparent background and the DialogAnimation_2 animation are set only when the
        // dialog has a window, and before setContentView.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }

        dialog.setContentView(view);
        TextView txt_more = view.findViewById(R.id.txt_more);
        txt_more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // A freshly built dialog is not yet showing, so the sound plays at volume 80 just before
        // the dialog appears.
        if (!dialog.isShowing()) {
            SoundPlayer.play(context, R.raw.dialog_sound, 80);
            dialog.show();
        }


    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardView)
        CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
