/*
 * Holds the integer reward for one scratch entry together with its display label.
 */
package com.garterix.scratch.realcashmoneyguru.model;

public class ScratchItem {

    public int reward;
    public String label;

    public ScratchItem(int reward, String label) {
        this.reward = reward;
        this.label = label;
    }
}
