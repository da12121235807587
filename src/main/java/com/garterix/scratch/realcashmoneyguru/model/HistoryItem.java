/*
 * Plain holder for one row of DatabaseHelper's history table, filled in column order by
 * getHistoryByDate.
 */
package com.garterix.scratch.realcashmoneyguru.model;

public class HistoryItem {
    public String date;
    public String time;
    public String operation;
    public int type;
    public String amount;

    public HistoryItem(String date, String time, String operation, int type, String amount) {
        this.date = date;
        this.time = time;
        this.operation = operation;
        this.type = type;
        this.amount = amount;
    }
}
