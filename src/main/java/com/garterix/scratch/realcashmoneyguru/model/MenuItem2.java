/*
 * Plain holder for one menu entry's label text, set at construction.
 */
package com.garterix.scratch.realcashmoneyguru.model;

public class MenuItem2 {
    public String label;

    public MenuItem2(String title) {
        this.label = title;
    }
}
