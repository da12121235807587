/*
 * Lists selectable languages, each row showing a name, a type label and an icon. Tapping a row
 * saves its list position in AppPreferences as the chosen language and records that a choice was
 * made. If returnResult is true, the hosting LanguageActivity_sb returns the position to its
 * caller and finishes. Otherwise the login screen starts in a fresh task. The context must be a
 * LanguageActivity_sb, because binding and clicks both cast it.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.model.LanguageItem;
import com.garterix.scratch.realcashmoneyguru.ui.LanguageActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.LoginActivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;
import com.garterix.scratch.realcashmoneyguru.utils.AppPreferences;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {
    private AppPreferences preferenceStore;
    private Context context;
    private List<LanguageItem> items;
    /**
     * True means the selection goes back to the caller as an activity result. False means the app
     * continues to the login screen.
     */
    private boolean returnResult;
    private RequestManager glideRequests;

    public LanguageAdapter(List<LanguageItem> items, Context context, AppPreferences preferenceStore, boolean returnResult,RequestManager glideRequests) {
        this.items = items;
        this.context = context;
        this.preferenceStore = preferenceStore;
        this.returnResult = returnResult;
        this.glideRequests = glideRequests;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final LanguageItem item = this.items.get(position);
        holder.txtLang.setText(item.name);
        holder.txtLangType.setText(item.type);
        ((LanguageActivity_sb) this.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                glideRequests.load(item.image).into(holder.imgIcon);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value stored is the position captured at bind time, which is an index into
                // items and not a language code. The same index is written under two keys.
                LanguageAdapter.this.preferenceStore.putInt("imageselection", position);
                LanguageAdapter.this.preferenceStore.putBoolean("islangSele", Boolean.TRUE);
                LanguageAdapter.this.preferenceStore.putInt(AppConstants.languageSelectedKey, position);
                // The result path reuses the intent that started this activity, adds the index as
                // an extra, sets RESULT_OK and finishes. The return stops the login launch below
                // from running.
                if (LanguageAdapter.this.returnResult) {
                    Intent intent = ((LanguageActivity_sb) LanguageAdapter.this.context).getIntent();
                    intent.putExtra(AppConstants.languageSelectedKey, position);
                    ((LanguageActivity_sb) LanguageAdapter.this.context).setResult(Activity.RESULT_OK, intent);
                    ((LanguageActivity_sb) LanguageAdapter.this.context).finish();
                    return;
                }
                Intent intent = new Intent(LanguageAdapter.this.context, LoginActivity_sb.class);
                // CLEAR_TASK combined with NEW_TASK clears every activity in the current task, so
                // pressing Back on the login screen cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                LanguageAdapter.this.context.startActivity(intent);

            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With attachToRoot set to false, RecyclerView attaches the row itself but still applies
        // the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.ll_back)
        LinearLayout llBack;
        @BindView(R.id.txt_lang)
        TextView txtLang;
        @BindView(R.id.txt_langType)
        TextView txtLangType;

        public MyViewHolder(View view) {
            super(view);
            // Binding fills imgIcon, llBack, txtLang and txtLangType from this row before any bind
            // call reads them.
            ButterKnife.bind(this, view);
        }
    }


}
