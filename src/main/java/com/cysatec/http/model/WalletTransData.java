/*
 * One page of AccountTrans records with a long total, extending PageData.
 */
package com.cysatec.http.model;

import com.cysatec.http.rsp.PageData;

import java.util.List;

public class WalletTransData extends PageData {
    public List<AccountTrans> records;
    public long total;
}
