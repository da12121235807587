/*
 * Binds the time, operation, debit and credit texts and the item and menu layouts of a
 * HistoryAdapter row to its MyViewHolder fields by id, and nulls them again on unbind.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class HistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private HistoryAdapter.MyViewHolder target;

    /**
     * Any id missing from source, or bound to a view of another class, throws here with the quoted
     * field name, so the row layout must contain all six views.
     */
    public HistoryAdapter$MyViewHolder_ViewBinding(HistoryAdapter.MyViewHolder target, View source) {
        this.target = target;
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
        target.txtOperation = Utils.findRequiredViewAsType(source, R.id.txt_operation, "field 'txtOperation'", TextView.class);
        target.txtDebit = Utils.findRequiredViewAsType(source, R.id.txt_debit, "field 'txtDebit'", TextView.class);
        target.txtCredit = Utils.findRequiredViewAsType(source, R.id.txt_credit, "field 'txtCredit'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Setting this.target to null first turns a second unbind into an IllegalStateException
        // rather than a silent repeat.
        HistoryAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txtTime = null;
        target.txtOperation = null;
        target.txtDebit = null;
        target.txtCredit = null;
        target.llItem = null;
        target.llMenu = null;
    }
}
