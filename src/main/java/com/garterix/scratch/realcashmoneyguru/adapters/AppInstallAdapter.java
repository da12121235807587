/*
 * Shows a scrollable list of apps offered for coins, one row per AppInstallItem with its name,
 * coin amount and icon. The install button opens a store details link built from the package name.
 * The get-coin button scans the apps installed on the device: a match passes the package name and
 * coin amount to the AppEarnManager, and no match shows a short message. The context passed in
 * must be an AppEarnActivity_sb, because binding casts it to load the icon.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.callback.AppEarnManager;
import com.garterix.scratch.realcashmoneyguru.model.AppListResponse;
import com.garterix.scratch.realcashmoneyguru.ui.AppEarnActivity_sb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AppInstallAdapter extends RecyclerView.Adapter<AppInstallAdapter.MyViewHolder> {
    /**
     * The constructor replaces this empty default with the caller's list, which must not be null
     * because getItemCount reads its size.
     */
    private List<AppListResponse.AppInstallItem> items = new ArrayList();
    private Context context;

    private RequestManager glideRequests;
    private AppEarnManager appEarnManager;

    /**
     * Stores the caller's list as given. Later changes to it appear only after the caller notifies
     * the adapter.
     */
    public AppInstallAdapter(List<AppListResponse.AppInstallItem> items, Context context, AppEarnManager appEarnManager,RequestManager glideRequests) {
        this.items = items;
        this.context = context;
        this.appEarnManager = appEarnManager;
        this.glideRequests = glideRequests;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final AppListResponse.AppInstallItem item = this.items.get(position);
        holder.txtAppName.setText(String.valueOf(item.appName));
        // The coin label is the raw number, a space and the localized word; for example, 50
        // becomes "50 " plus the appEarnActivity_coins string.
        holder.txtCoins.setText(item.coins + " " + this.context.getResources().getString(R.string.appEarnActivity_coins));
        ((AppEarnActivity_sb) this.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                glideRequests.load(item.iconUrl).into(holder.imgAppIcon);
            }
        });
        holder.txtInstallnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String packageName = item.packageName;
                try {
                    // A package name such as com.example.app yields a link ending in
                    // details?id=com.example.app, which any handler of ACTION_VIEW may open.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    AppInstallAdapter.this.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // When no app can handle the link, the click only writes a debug log and the
                    // user sees no feedback.
                    Log.d("LanguageAdapter", "onClick: " + e.getMessage());
                }
            }
        });
        holder.txtGetcoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coins are only credited once the app is found among the installed packages
                List<ApplicationInfo> installedApps = AppInstallAdapter.this.context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
                boolean installed = false;
                for (int i = 0; i < installedApps.size(); i++) {
                    // Matching ignores case and skips entries whose package name is null. The
                    // first match credits once and ends the scan.
                    if (installedApps.get(i).packageName != null && installedApps.get(i).packageName.equalsIgnoreCase(item.packageName)) {
                        AppInstallAdapter.this.appEarnManager.onEarn(item.packageName, item.coins);
                        installed = true;
                        break;
                    }
                }
                // This branch also runs when the installed list is empty.
                if (!installed) {
                    Toast.makeText(AppInstallAdapter.this.context, AppInstallAdapter.this.context.getResources().getString(R.string.appEarnActivity_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With attachToRoot set to false, RecyclerView adds the row itself but the parent's layout
        // params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_install, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_appIcon)
        CircleImageView imgAppIcon;
        @BindView(R.id.ll_menu)
        LinearLayout llMenu;
        @BindView(R.id.txt_appName)
        TextView txtAppName;
        @BindView(R.id.txt_coins)
        TextView txtCoins;
        @BindView(R.id.txt_getcoin)
        TextView txtGetcoin;
        @BindView(R.id.txt_installnow)
        TextView txtInstallnow;

        public MyViewHolder(View view) {
            super(view);
            // ButterKnife fills the annotated fields from this row view, so they are set before
            // onBindViewHolder runs.
            ButterKnife.bind(this, view);
        }
    }
}
