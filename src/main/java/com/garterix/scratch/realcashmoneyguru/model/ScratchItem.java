package com.garterix.scratch.realcashmoneyguru.model;

public class ScratchItem {

    public int id;
    public String label;

    public ScratchItem(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
