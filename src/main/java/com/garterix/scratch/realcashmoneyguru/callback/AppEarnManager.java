/*
 * Callback that reports coins earned for an app package; both the package name and the coin amount
 * arrive as strings.
 */
package com.garterix.scratch.realcashmoneyguru.callback;

public interface AppEarnManager {

    void onEarn(String packageName, String coins);
}
