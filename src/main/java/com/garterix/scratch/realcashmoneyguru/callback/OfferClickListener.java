/*
 * Callback that passes a clicked offer's coin, count, money amount and type, all as strings.
 */
package com.garterix.scratch.realcashmoneyguru.callback;

public interface OfferClickListener {
    void onOfferClick(String coin, String count, String moneyAmount,String type);
}
