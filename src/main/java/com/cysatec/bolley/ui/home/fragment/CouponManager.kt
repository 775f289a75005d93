/*
 * Caches the signed-in user's coupons for the whole process. getCoupon returns whatever the last
 * successful read stored, or null before one.
 */
package com.cysatec.bolley.ui.home.fragment

import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.data.CouponResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The signed-in user's coupons (experience cards), as last read from the server.
 */
object CouponManager {
    private var coupon: CouponResp? = null

    @JvmStatic
    fun getCoupon(): CouponResp? = coupon

    /** Reads the coupons again; the callback gets them, or null when the read failed. */
    @JvmStatic
    fun refreshCoupons(done: (CouponResp?) -> Unit) {
        // The callback always runs on the main thread. After a request error it gets null, but the
        // cached value stays.
        BolleyApplication.getApplicationInstance().api.getCoupons(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp ->
                if (rsp.code == 0) {
                    // Only code 0 replaces the cache. On any other code the callback gets the
                    // previously cached value, which may be null.
                    coupon = rsp.data
                }
                done(coupon)
            }, { done(null) })
    }
}
