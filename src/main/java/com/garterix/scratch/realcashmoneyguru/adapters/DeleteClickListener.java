/*
 * Asks the user to confirm deleting the row at a fixed adapter position before anything is
 * removed. Only the YES button acts, through a DeleteConfirmListener that is given this listener.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DeleteClickListener implements View.OnClickListener {

    final CreationsAdapter adapter;
    final int position;

    DeleteClickListener(CreationsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setMessage("Are you sure you want delete this?");
        // DeleteConfirmListener receives this object, which carries the adapter and the position
        // to delete.
        builder.setPositiveButton("YES", new DeleteConfirmListener(this));
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // NO only dismisses the dialog, so the row stays.
                dialog.cancel();
            }
        });
        builder.show();
    }
}
