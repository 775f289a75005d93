/*
 * Read-only holder with no setters. Either part is null when the answer does not carry it.
 */
package com.cysatec.bolley.data;

import java.util.List;

/**
 * The answer of pay/all_options: the VIP options and the recharge offer shown by the promotion
 * dialog. Java, because Kotlin callers call getVip().
 */
public class AllPayOptions {
    private List<CoinChargeData> vip;
    private PayOptions popup;

    public List<CoinChargeData> getVip() {
        return vip;
    }

    public PayOptions getPopup() {
        return popup;
    }
}
