/*
 * Callback with two events: an integer reward being granted, and a close.
 */
package com.garterix.scratch.realcashmoneyguru.callback;

public interface RewardCallback {
    void onReward(int reward);
    void onClose();
}
