package com.garterix.scratch.realcashmoneyguru.adapters;

public interface Callback<T> extends retrofit2.Callback<T> {
}
