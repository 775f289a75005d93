/*
 * Handles the reply to the batch order check that BolleyActivity submits. A zero code hands the
 * returned orders to the activity and posts a pay-success event, while a nonzero code toasts the
 * server message or a fallback string. A failure toasts a delay notice, and the end of the request
 * clears the activity's in-flight flag.
 */
package com.cysatec.bolley.base;

import android.text.TextUtils;

import com.cysatec.bolley.BolleyApplication;
import com.cysatec.bolley.R;
import com.cysatec.bolley.data.BatchPayCheckInfo;
import com.cysatec.bolley.data.BatchPayOrders;
import com.cysatec.bolley.data.event.BolleyEventPaySuccess;
import com.cysatec.http.rsp.CommonRsp;

import callback.ApiCallback;

import java.util.List;

import utils.ToastUtils;

class BatchPayCallback extends ApiCallback<CommonRsp<BatchPayOrders>> {
    final BolleyActivity activity;

    BatchPayCallback(BolleyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // Clearing the flag here lets the next batch check submit again; while it is true,
        // submitBatchPayOrders returns at once.
        activity.batchPaying = false;
    }

    @Override
    public void onSuccess(CommonRsp<BatchPayOrders> response) {
        if (response.getCode() == 0) {
            List<BatchPayCheckInfo> infos = response.getData().getOrders();
            // A null order list makes a zero-code reply do nothing: no result handling and no
            // event.
            if (infos != null) {
                activity.handleBatchPayResult(infos);
                BolleyApplication.getEventBus().post(new BolleyEventPaySuccess());
            }
        } else {
            ToastUtils.showText(TextUtils.isEmpty(response.getMsg()) ? activity.getString(R.string.bolley_string_recharge_fail) : response.getMsg());
        }
    }

    @Override
    public void onFailure(String msg) {
        super.onFailure(msg);
        ToastUtils.showText(activity.getString(R.string.bolley_string_recharge_delay));
    }
}
