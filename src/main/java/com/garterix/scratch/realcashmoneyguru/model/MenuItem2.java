package com.garterix.scratch.realcashmoneyguru.model;

public class MenuItem2 {
    public String title;

    public MenuItem2(String title) {
        this.title = title;
    }
}
