/*
 * Holds one language choice: a display name, a code and an image resource id.
 */
package com.garterix.scratch.realcashmoneyguru.model;

public class LanguageItem {


    public String name;
    public String type;
    public int image;

    /**
     * The code argument is stored in the type field, and the flag argument is not stored.
     */
    public LanguageItem(String name, String code, int image,String flag) {

        this.name = name;
        this.type = code;
        this.image = image;

    }
}
