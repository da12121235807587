/*
 * Fills a transaction history list in which each row shows time, operation and amount, with the
 * amount placed in the debit or credit column by the item's type and backgrounds alternating
 * between two colours. The adapter reads straight from the list passed to its constructor, so
 * changes to that list show after the adapter is notified.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.model.HistoryItem;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {

    private Context context;
    private List<HistoryItem> items;

    public HistoryAdapter(List<HistoryItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HistoryItem item = this.items.get(position);

        // Even positions use colorPrimaryDark and odd ones item_alter, e.g. rows 0 and 2 share one
        // colour and row 1 gets the other.
        if (position % 2 == 0) {
            holder.llItem.setBackgroundColor(this.context.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            holder.llItem.setBackgroundColor(this.context.getResources().getColor(R.color.item_alter));
        }
        holder.txtTime.setText(item.time);
        holder.txtOperation.setText(item.operation);

        // Only type 1 goes under debit; every other type, not just one value, goes under credit.
        // The empty column is reset to "-" on each bind, so a recycled row never keeps an earlier
        // amount.
        if (item.type == 1) {
            holder.txtDebit.setText(item.amount);
            holder.txtCredit.setText("-");
        } else {
            holder.txtCredit.setText(item.amount);
            holder.txtDebit.setText("-");
        }
        
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the adapter's context, and passes false so the parent only supplies layout
        // params and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_history, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; ButterKnife.bind fills the
     * annotated fields from the row view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.ll_menu)
        LinearLayout llMenu;
        @BindView(R.id.txt_credit)
        TextView txtCredit;
        @BindView(R.id.txt_debit)
        TextView txtDebit;
        @BindView(R.id.txt_operation)
        TextView txtOperation;
        @BindView(R.id.txt_time)
        TextView txtTime;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
