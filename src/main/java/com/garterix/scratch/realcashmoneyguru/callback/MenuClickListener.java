/*
 * Callback that reports which menu entry was clicked by its integer position.
 */
package com.garterix.scratch.realcashmoneyguru.callback;

public interface MenuClickListener {
    void onMenuClick(int position);
}
