/*
 * Runs when the delete dialog is confirmed for one CreationsAdapter row. It deletes the file,
 * removes its path, refreshes the list, then switches the activity between its data layout and its
 * empty layout. It reads the adapter and the position from the DeleteClickListener it wraps.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.garterix.scratch.realcashmoneyguru.ui.Albumactivity_music_sb;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final DeleteClickListener deleteClick;

    DeleteConfirmListener(DeleteClickListener deleteClick) {
        this.deleteClick = deleteClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If the file exists but delete() fails, the method returns and the list is unchanged. A
        // path whose file is already missing is still removed, with no rescan and no toast.
        File file = new File(deleteClick.adapter.videoPaths.get(deleteClick.position));
        if (file.exists()) {
            if (!file.delete()) {
                return;
            }
            deleteClick.adapter.scanMedia(deleteClick.adapter.context, file.getPath());
            Toast.makeText(deleteClick.adapter.context, "Video Deleted Successfully", Toast.LENGTH_LONG).show();
        }
        deleteClick.adapter.videoPaths.remove(deleteClick.position);
        deleteClick.adapter.notifyDataSetChanged();

        // If any rows remain, dataLayout is shown. An empty list shows noDataLayout instead. Both
        // branches require the context to be an Albumactivity_music_sb.
        if (deleteClick.adapter.videoPaths.size() > 0) {
            ((Albumactivity_music_sb) deleteClick.adapter.context).dataLayout.setVisibility(View.VISIBLE);
            ((Albumactivity_music_sb) deleteClick.adapter.context).noDataLayout.setVisibility(View.GONE);
            return;
        }
        ((Albumactivity_music_sb) deleteClick.adapter.context).dataLayout.setVisibility(View.GONE);
        ((Albumactivity_music_sb) deleteClick.adapter.context).noDataLayout.setVisibility(View.VISIBLE);
    }
}
