/*
 * Pages through status file paths, building one StatusFragment per path and passing it the page
 * index. The list is stored by reference, so its current size sets the page count.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garterix.scratch.realcashmoneyguru.fragment.StatusFragment;

import java.util.List;

public class StatusPagerAdapter extends FragmentStatePagerAdapter implements View.OnClickListener {

    private List<String> paths;

    public StatusPagerAdapter(FragmentManager fm, List<String> paths, Context context) {
        super(fm);
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Fragment getItem(int position) {
        return StatusFragment.newInstance(position, paths.get(position));
    }


    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager rebuild each existing page on
        // notifyDataSetChanged, so pages for removed or reordered paths are not kept.
        return POSITION_NONE;
    }

    @Override
    public void onClick(View view) {

    }
}
