package com.garterix.scratch.realcashmoneyguru.model;

public class LanguageItem {


    public String name;
    public String type;
    public int imageUrl;

    public LanguageItem(String name, String code, int position,String flag) {

        this.name = name;
        this.type = code;
        this.imageUrl = position;

    }
}
