/*
 * Holds one mutable, app-wide list of strings in a static field.
 */
package com.garterix.scratch.realcashmoneyguru.utils;

import java.util.ArrayList;
import java.util.List;

public class StringLists {

    public static List<String> stringList = new ArrayList<>();
}
