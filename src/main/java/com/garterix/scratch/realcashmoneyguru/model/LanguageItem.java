package com.garterix.scratch.realcashmoneyguru.model;

public class LanguageItem {


    public String name;
    public String code;
    public int position;

    public LanguageItem(String name, String code, int position,String flag) {

        this.name = name;
        this.code = code;
        this.position = position;

    }
}
