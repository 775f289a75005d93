/*
 * Base screen for the app's activities: each instance is registered on the app event bus for its
 * lifetime and reacts to session, call, tip, rating and payment events, mostly only while in the
 * foreground. Pay options sit in a static cache shared by all instances; a promotion request made
 * before they load is parked, a fetch runs, and on success a prompt event replays it. Stored
 * pending orders are sent as one batch, guarded by a flag that the reply callback clears. It also
 * manages a reusable empty view, a snapping orientation listener, a one-shot result listener and
 * gated launches.
 */
package com.cysatec.bolley.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.gson.Gson;
import com.cysatec.base.dlg.FcCommonDlg;
import com.cysatec.base.ui.BaseActivity;
import com.cysatec.bolley.BolleyApplication;
import com.cysatec.bolley.R;
import com.cysatec.bolley.base.view.CommonEmptyView;
import com.cysatec.bolley.data.AllPayOptions;
import com.cysatec.bolley.data.BatchPayCheckInfo;
import com.cysatec.bolley.data.ChatCall;
import com.cysatec.bolley.data.ChatCallMatchPSH;
import com.cysatec.bolley.data.Coupon;
import com.cysatec.bolley.data.CouponResp;
import com.cysatec.bolley.data.PayCheckOrder;
import com.cysatec.bolley.data.PayCheckOrders;
import com.cysatec.bolley.data.PayOrderInfo;
import com.cysatec.bolley.data.TipNotify;
import com.cysatec.bolley.data.event.BolleyEventAppBackToMainPage;
import com.cysatec.bolley.data.event.BolleyEventAppOverdueSession;
import com.cysatec.bolley.data.event.BolleyEventAppScreenOrientation;
import com.cysatec.bolley.data.event.BolleyEventPayOptionsCacheUpdate;
import com.cysatec.bolley.data.event.BolleyEventPaySuccess;
import com.cysatec.bolley.data.event.BolleyEventPromptRecharge;
import com.cysatec.bolley.data.event.BolleyEventRatePsh;
import com.cysatec.bolley.data.event.BolleyEventRestartAc;
import com.cysatec.bolley.data.event.BolleyEventVIPSuccess;
import com.cysatec.bolley.ui.call.CallSessionManager;
import com.cysatec.bolley.ui.call.ChatCallNavigator;
import com.cysatec.bolley.ui.home.view.ExperienceCardDialog;
import com.cysatec.bolley.ui.home.view.RatingDialog;
import com.cysatec.bolley.ui.promotion.dialog.PromotionDialog;
import com.cysatec.http.rsp.CommonRsp;
import com.cysatec.util.FontUtils;
import com.cysatec.util.StatusBarUtil;

import kotlin.jvm.functions.Function1;

import io.reactivex.disposables.Disposable;

import callback.ApiCallback;

import dialog.CancelDialog;

import subscription.LifecycleSubscription;

import utils.DimenUtil;
import common.JsonUtils;
import utils.ToastUtils;

import app.ui.binding.NotifyBeOpenedDialogBinding;

import kotlin.Unit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BolleyActivity extends BaseActivity {
    /**
     * Shared by every instance; null until the first zero-code reply in updatePayOptions, which
     * onResume triggers while it is null.
     */
    public static AllPayOptions payOptions;
    /**
     * While set, onResume fetches coupons, and that request's onEnd clears it, so one setting
     * yields at most one coupon check.
     */
    public static boolean showCouponDialog = false;
    /**
     * Promotion type parked while pay options load; -1 means none, and only values above zero are
     * replayed or make the loading be hidden. finish and back press clear it.
     */
    public static int pendingRechargeFromType = -1;

    /**
     * Last snapped angle in degrees (0, 90, 180 or 270), starting at 0; each new reading is
     * compared with it so an orientation event is posted only on a change.
     */
    protected int screenOrientation;

    protected CommonEmptyView emptyView;

    protected TipView tipView;

    protected List<LifecycleSubscription> lifecycleSubscriptions = new ArrayList<>();

    protected List<OverlayPanel> activityListeners = new ArrayList<>();

    private PromotionDialog promotionDialog = null;

    protected OrientationEventListener orientationListener;

    private CancelDialog reloginDialog=null;

    protected ActivityResultListener activityResultListener;

    /**
     * True while a batch check request is in flight; BatchPayCallback.onEnd sets it back to false.
     */
    Boolean batchPaying = false;
    private RatingDialog ratingDialog = null;

    /**
     * Launches are allowed outright unless the application reports a notification on top; then the
     * gate decides by this activity's class name.
     */
    private boolean canStartActivity() {
        if (!BolleyApplication.getApplicationInstance().isNotificationOnTop()) {
            return true;
        }
        String className = getClass().getName();
        return ActivityGate.canStart(className);
    }

    private ViewGroup getContentRoot() {
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    private void addEmptyView(ViewGroup vp) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Added as the last child with match-parent size, so it covers the container's other
        // children.
        vp.addView(emptyView, vp.getChildCount(), params);
    }

    /**
     * Reads the stored pending orders, serializes the map's values to JSON and sends them in one
     * request on the IO scheduler, with the reply handled on the main thread by BatchPayCallback.
     */
    private void submitBatchPayOrders() {
        // Skips while a previous check is still running, so the same orders are not sent twice at
        // once.
        if (batchPaying) {
            return;
        }

        PayCheckOrders checkOrders = AppPreferences.getCheckOrders();
        if (checkOrders != null && checkOrders.getOrders() != null && !checkOrders.getOrders().isEmpty()) {
            Collection<PayCheckOrder> payOrders = checkOrders.getOrders().values();
            if (payOrders.isEmpty()) {
                return;
            }
            String ordersStr = new Gson().toJson(payOrders);
            // Set only once there is something to send; a missing or empty map leaves the flag
            // false.
            batchPaying = true;
            addSubscription(BolleyApplication.getApplicationInstance().getApi().checkBatchPayOrders(ordersStr)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new BatchPayCallback(this)));
        }
    }

    private Unit attachToContent(View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        // Clipping is turned off while a tip view is attached, so it is not cut at the content
        // bounds; detachFromContent turns it back on.
        getContentRoot().setClipChildren(false);
        getContentRoot().addView(view, marginLayoutParams);
        // The return value exists only to fit the listener's Unit return type.
        return null;
    }

    private Unit detachFromContent(View view) {
        getContentRoot().setClipChildren(true);
        getContentRoot().removeView(view);
        return null;
    }

    private static Unit handleSessionResult(Boolean callActive) {
        return null;
    }

    private void logoutAndExit(View view) {
        BolleyApplication.getApplicationInstance().logout();
        BolleyApplication.getSocketManager().disconnect();
        finish();
    }

    /**
     * Walks the server's check results, where a result of 1 counts as paid. Each paid order is
     * removed from the stored pending orders, and revenue is tracked only when that removal
     * returns a stored entry. One success toast is shown if any order was paid, none otherwise.
     */
    final void handleBatchPayResult(List<BatchPayCheckInfo> infos) {
        if (infos.isEmpty()) {
            return;
        }
        boolean ok = false;
        for (BatchPayCheckInfo it : infos) {
            if (it.getResult() == 1) {
                ok = true;
                PayOrderInfo orderInfo = it.getOrder();
                if (orderInfo.getAccount_type() == 9) {
                    BolleyApplication.getEventBus().post(new BolleyEventVIPSuccess());
                }
                PayCheckOrder checkOrder = AppPreferences.removeCheckOrder(orderInfo.getId());
                StringBuilder sb = new StringBuilder();
                sb.append("send Adjust track start ");
                sb.append(checkOrder);
                if (checkOrder != null) {
                    AdjustEvent event = new AdjustEvent("ADJUST_EVENT_TOKEN");
                    // Revenue uses the order's base price and base currency; the order id is
                    // attached only when it is positive.
                    event.setRevenue(orderInfo.getBase_total_price(), orderInfo.getBase_currency());
                    if (orderInfo.getId() > 0) {
                        event.setOrderId(String.valueOf(orderInfo.getId()));
                    }
                    Adjust.trackEvent(event);
                }
            }
        }
        if (ok) {
            ToastUtils.showRes(R.string.bolley_string_recharge_success);
        }
    }

    /**
     * Any earlier relogin dialog is cancelled first, so at most one is open. Its single confirm
     * button logs out, disconnects the socket and finishes this activity.
     */
    private void showReloginDialog() {
        if (this.reloginDialog != null) {
            this.reloginDialog.cancel();
            this.reloginDialog = null;
        }

        this.reloginDialog = new CancelDialog(this);
        this.reloginDialog.setMessage(this.getString(R.string.bolley_string_account_ep));
        this.reloginDialog.setConfirmText(this.getString(R.string.bolley_string_relogin));
        this.reloginDialog.setSingleButton();
        View.OnClickListener listener = view -> logoutAndExit(view);
        this.reloginDialog.setOnConfirmListener(listener);
        this.reloginDialog.build();
        this.reloginDialog.show();
    }

    /**
     * Replaces any open rating dialog. Picking a rating sends it to the server and closes the
     * dialog; a score of exactly 5 also opens the store page.
     */
    private void showRatingDialog() {
        if (this.ratingDialog != null) {
            ratingDialog.dismiss();
            this.ratingDialog = null;
        }
        this.ratingDialog = new RatingDialog(this);
        this.ratingDialog.setOnStarRatingListener(new Function1<Float, Unit>() {
            @Override
            public Unit invoke(Float score) {
                submitRating(score);
                ratingDialog.dismiss();
                if (score == 5) {
                    FontUtils.Companion.openStorePage(BolleyActivity.this);
                }
                return null;
            }
        });
        this.ratingDialog.show();
    }

    /**
     * Requests coupons only when logged in. The experience card dialog appears only if a card is
     * available and the static flag is still set, and onEnd clears that flag when the request
     * ends.
     */
    public void fetchCoupon() {
        if (!BolleyApplication.getApplicationInstance().isLoggedIn()) {
            return;
        }

        addSubscription(BolleyApplication.getApplicationInstance().getApi().getCoupons(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiCallback<CommonRsp<CouponResp>>() {
                    @Override
                    public void onSuccess(CommonRsp<CouponResp> t) {
                        if (t != null && t.getCode() == 0) {
                            Coupon coupon = t.getData().availableExperienceCard();
                            if (coupon != null && showCouponDialog) {
                                ExperienceCardDialog dialog = new ExperienceCardDialog(BolleyActivity.this, coupon);
                                dialog.show();
                            }
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        showCouponDialog = false;
                    }
                }));
    }

    /**
     * Posts the submit to the UI thread, so callers on any thread reach batchPaying and the
     * request setup from the main thread.
     */
    public void runBatchPayCheck() {
        runOnUiThread(() -> submitBatchPayOrders());
    }

    /**
     * Disposes each scope in the list; onDestroy calls this.
     */
    void disposeLifecycleSubscriptions() {
        for (LifecycleSubscription activityScope : lifecycleSubscriptions) {
            LifecycleSubscription.dispose(activityScope);
        }
    }

    public void removeListener(OverlayPanel overlayPanel) {
        activityListeners.remove(overlayPanel);
    }

    /**
     * Skipped when logged out; a zero-code reply shows a thanks toast, and other codes stay
     * silent.
     */
    public void submitRating(Float score) {
        if(!BolleyApplication.getApplicationInstance().isLoggedIn()) {
            return;
        }

        addSubscription(BolleyApplication.getApplicationInstance().getApi().rateApp(score)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiCallback<CommonRsp>() {
                    @Override
                    public void onSuccess(CommonRsp commonRsp) {
                        if (commonRsp.getCode() == 0) {
                            ToastUtils.showText(getString(R.string.bolley_string_rate_feedback));
                        }
                    }
                }));
    }

    protected int toPixels(float dp) {
        return DimenUtil.dp2px(this, dp);
    }

    /**
     * Scales by the raw display density without rounding, e.g. 16 dp at density 2.75 gives 44.0;
     * toPixels instead returns an int from DimenUtil.
     */
    public float toDensityPixels(float dp) {
        return getResources().getDisplayMetrics().density * dp;
    }

    protected void hideKeyboard(IBinder token) {
        // A null window token leaves no window to hide the keyboard from, so the call is skipped.
        if (token != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Creates the listener once; it posts an orientation event only when the snapped angle differs
     * from screenOrientation.
     */
    protected void initOrientationListener() {
        if (orientationListener == null) {
            orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int degrees) {
                    int newOrientation = 0;
                    // Unknown readings change nothing. Worked cases: 355 or 5 stays 0, 95 lies in
                    // 81..99 and gives 90, 185 gives 180, 270 gives 270, while 45 or 130 reaches
                    // the return and keeps the previous value.
                    if (degrees != OrientationEventListener.ORIENTATION_UNKNOWN) {
                        // snap to 0/90/180/270, ignoring angles between the snap ranges
                        if (degrees <= 350 && degrees >= 10) {
                            if (degrees <= 80 || degrees >= 100) {
                                if (degrees <= 170 || degrees >= 190) {
                                    if (degrees > 260 && degrees < 280) {
                                        newOrientation = 270;
                                    } else {
                                        return;
                                    }
                                } else {
                                    newOrientation = 180;
                                }

                            } else {
                                newOrientation = 90;
                            }
                        }
                        StringBuilder sb = new StringBuilder();
                        sb.append("oriention:");
                        sb.append(newOrientation);
                        // The event carries the old and the new angle, then the field advances, so
                        // repeated readings in the same range post nothing.
                        if (screenOrientation != newOrientation) {
                            BolleyApplication.getEventBus().post(new BolleyEventAppScreenOrientation
                                    (BolleyEventAppScreenOrientation.Degree.get(screenOrientation), BolleyEventAppScreenOrientation.Degree.get(newOrientation)));
                            screenOrientation = newOrientation;
                        }
                    }
                }
            };
        }
    }

    public boolean isForeground() {
        return foreground;
    }

    /**
     * Builds the listener if needed before enabling it; after disableOrientationListener nulls it,
     * this creates a fresh one.
     */
    public void enableOrientationListener() {
        initOrientationListener();
        orientationListener.enable();
    }

    /**
     * Detaches the view but keeps the instance, so showEmptyViewWithAction can reuse it.
     */
    protected void removeEmptyView() {
        if (emptyView != null) {
            ViewParent parent = emptyView.getParent();
            if (parent == null) {
                return;
            }

            ((ViewGroup) parent).removeView(emptyView);
        }
    }

    protected void setupWindow() {
        StatusBarUtil.init(this);
    }

    @Override
    public void finish() {
        // Clears any parked promotion prompt before this screen closes.
        pendingRechargeFromType = -1;
        // Hiding the keyboard is best effort; any throwable is swallowed so super.finish always
        // runs.
        try {
            ToastUtils.hideSoftInput(this, getWindow().getDecorView());
        } catch (Throwable t) {
        }

        super.finish();
    }

    public void applyImmersive() {
        StatusBarUtil.setImmersive(this, false);
    }

    protected CommonEmptyView showEmptyViewById(int containerId, int iconResId, CharSequence text) {
        ViewGroup container = findViewById(containerId);
        return showEmptyViewIn(container, iconResId, text);
    }

    protected CommonEmptyView showEmptyViewIn(ViewGroup vp, int iconResId, CharSequence text) {
        return showEmptyViewWithAction(vp, iconResId, text, null, null);
    }

    @Override
    public void addSubscription(Disposable disposable) {
        // Null disposables are dropped instead of being passed to the base class.
        if (disposable != null) {
            super.addSubscription(disposable);
        }
    }

    /**
     * Creates the empty view once and reuses it. With no parent it is added to vp, with another
     * parent it is moved to vp, and with vp already as parent it stays. Icon, text and the
     * optional button are then set, and it is made visible.
     */
    protected CommonEmptyView showEmptyViewWithAction(ViewGroup vp, int iconResId, CharSequence text, String buttonText, View.OnClickListener click) {
        if (emptyView == null) {
            emptyView = new CommonEmptyView(this);
            addEmptyView(vp);
        } else {
            ViewParent parent = emptyView.getParent();
            if (parent == null) {
                addEmptyView(vp);
            } else if (parent != vp) {
                ((ViewGroup) parent).removeView(emptyView);
                addEmptyView(vp);
            }
        }

        emptyView.setIcon(iconResId).setText(text).setButton(buttonText, click).setVisibility(View.VISIBLE);
        return emptyView;
    }

    public void addListener(OverlayPanel overlayPanel) {
        activityListeners.add(overlayPanel);
    }

    /**
     * Returns early when the gate reports enabled or when isNewDay is false for cacheKey. OK
     * closes the dialog and opens settings, and Cancel only closes it.
     */
    public void showNotificationPrompt(String cacheKey) {

        if (ActivityGate.Companion.isEnabled()) {
            return;
        }
        if (!AppPreferences.isNewDay(cacheKey)) {
            return;
        }
        NotifyBeOpenedDialogBinding binding = NotifyBeOpenedDialogBinding.inflate(getLayoutInflater());
        new FcCommonDlg(this).setContent(binding.getRoot(), new FcCommonDlg.Callback() {
            @Override
            public void onBind(Dialog dialog) {
                FontUtils.Companion style = FontUtils.Companion;
                style.setTextStyle(binding.titleText, 0);
                style.applyFont(binding.titleText);
                style.applyFont(binding.okButton);
                style.applyFont(binding.cancelButton);

                binding.okButton.setOnClickListener(view -> openSettings(dialog, view));
                binding.cancelButton.setOnClickListener(view -> dismissOnly(dialog, view));
            }

            @Override
            public void onDismiss(Dialog dialog) {
            }

            private void openSettings(Dialog dialog, View view) {
                dialog.dismiss();
                ActivityGate.Companion.openSettings(BolleyActivity.this);
            }

            private static void dismissOnly(Dialog dialog, View view) {
                dialog.dismiss();
            }
        }).build().show();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * Without cached popup data, the type is parked, loading is shown and a fetch starts; the
     * prompt event posted on success brings control back here with the data present. A dialog
     * already showing is not stacked.
     */
    public void showPromotionDialog(int fromType) {
        if (payOptions == null || payOptions.getPopup() == null) {
            pendingRechargeFromType = fromType;
            showLoading();
            updatePayOptions();
            return;
        }
        hideLoading();
        if (promotionDialog != null && promotionDialog.isShowing()) {
            return;
        }
        promotionDialog = new PromotionDialog(this, payOptions.getPopup(), fromType);
        promotionDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener is one-shot: it receives the first result and is cleared before the base
        // class handles that result.
        if(activityResultListener!=null) {
            activityResultListener.handleResult(requestCode, resultCode, data);
            activityResultListener = null;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        pendingRechargeFromType = -1;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole lifetime and unregistered in onDestroy, so every live instance
        // receives each event and the foreground checks below decide which one acts.
        BolleyApplication.getEventBus().register(this);

        setupWindow();
        applyImmersive();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        tipView = new TipView(this);
        // Tip views are shown by adding them to the window's content root and hidden by removing
        // them again.
        tipView.setAttachListener((view, params) -> attachToContent(view, params));
        tipView.setDetachListener(view -> detachFromContent(view));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BolleyApplication.getEventBus().unregister(this);
        disableOrientationListener();
        disposeLifecycleSubscriptions();

        // Open dialogs are closed so none outlives this activity's window.
        if (this.reloginDialog != null) {
            this.reloginDialog.cancel();
            this.reloginDialog = null;
        }

        if (promotionDialog != null) {
            promotionDialog.cancel();
            promotionDialog = null;
        }

        if (ratingDialog != null) {
            ratingDialog.dismiss();
            ratingDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BolleyEventAppOverdueSession event) {
        // Only the visible screen asks the user to log in again; background instances just finish.
        if (foreground) {
            showReloginDialog();
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BolleyEventAppBackToMainPage event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatCall chatCall) {
        // Background instances ignore calls, so only the visible screen navigates to them.
        if (foreground) {
            ChatCallNavigator.handleCall(chatCall, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BolleyEventRestartAc event) {
        if (foreground) {
            Intent intent = new Intent(this, event.getClassName());
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatCallMatchPSH msg) {
        if (foreground) {
            ChatCallNavigator.handleCall(msg.getCall(), this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TipNotify tipNotify) {
        if (foreground) {
            tipView.showTip(tipNotify.getIcon_url(), tipNotify.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BolleyEventPromptRecharge event) {
        // Ignored in the background or while a promotion dialog is already open. A prompt parked
        // by showPromotionDialog comes back through here once pay options arrive.
        if (!foreground) {
            return;
        }

        if (promotionDialog != null && promotionDialog.isShowing()) {
            return;
        }

        showPromotionDialog(event.getFromType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BolleyEventPaySuccess event) {
        // BatchPayCallback posts this after a zero-code batch reply; the pay options cache and the
        // user profile are then refreshed.
        updatePayOptions();
        BolleyApplication.getApplicationInstance().fetchUserProfile();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BolleyEventRatePsh event) {
        if (BolleyApplication.getApplicationInstance().isLoggedIn() && foreground) {
            if (BolleyApplication.getApplicationInstance().isLoggedIn()) {
                showRatingDialog();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ToastUtils.hideSoftInput(this, getWindow().getDecorView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume fetches coupons if flagged, reloads pay options if not yet cached and checks
        // the call session.
        if (showCouponDialog) {
            fetchCoupon();
        }

        if (payOptions == null) {
            updatePayOptions();
        }

        CallSessionManager.Companion.check(this, result -> handleSessionResult(result));
    }

    public void startActivityForResultWithCallback(Intent intent, int requestCode, ActivityResultListener listener) {
        startActivityForResult(intent, requestCode);
        // Kept for the next onActivityResult, which calls it once and then drops it.
        activityResultListener = listener;
    }

    public void disableOrientationListener() {
        if (orientationListener != null) {
            orientationListener.disable();
            // Nulling it after disabling makes a second call do nothing and lets a later enable
            // build a new listener.
            orientationListener = null;
        }
    }

    /**
     * Logged out, no request is made. Logged in, it fetches all pay options; a zero code replaces
     * the static cache, posts a cache update and replays any parked prompt type above zero, then
     * clears it.
     */
    public void updatePayOptions() {
        if (!BolleyApplication.getApplicationInstance().isLoggedIn()) {
            // No request is made, so the loading a parked prompt showed goes now.
            if (pendingRechargeFromType > 0) {
                hideLoading();
            }
            return;
        }

        addSubscription(BolleyApplication.getApplicationInstance().getApi().getAllPayOptions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiCallback<CommonRsp<AllPayOptions>>() {
                    @Override
                    public void onSuccess(CommonRsp<AllPayOptions> response) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("updatePayOptions resp:");
                        sb.append(JsonUtils.toJson(response));
                        if (response.getCode() == 0) {
                            payOptions = response.getData();
                            BolleyApplication.getEventBus().post(new BolleyEventPayOptionsCacheUpdate());
                            // E.g. a parked type 3 is posted as a prompt event and reset to -1, so
                            // onEnd below finds nothing pending and showPromotionDialog hides the
                            // loading instead.
                            if (pendingRechargeFromType > 0) {
                                BolleyApplication.getEventBus().post(new BolleyEventPromptRecharge(pendingRechargeFromType));
                                pendingRechargeFromType = -1;
                            }
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // A prompt still parked found no popup: the loading it showed goes.
                        if (pendingRechargeFromType > 0) {
                            hideLoading();
                        }
                    }
                }));
    }


    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
    }

    @Override
    public void startActivity(Intent intent) {
        // A refused launch returns silently, without starting anything or hiding the keyboard.
        if (!canStartActivity()) {
            return;
        }
        super.startActivity(intent);
        try {
            ToastUtils.hideSoftInput(this, getWindow().getDecorView());
        } catch (Throwable t) {
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Same gate as startActivity; the keyboard is hidden only after an allowed launch.
        if (canStartActivity()) {
            super.startActivityForResult(intent, requestCode);
            try {
                ToastUtils.hideSoftInput(this, getWindow().getDecorView());
            } catch (Throwable t) {
            }
        }
    }

    @Override
    public void showLoading() {
        // Uses the localized loading string as the message.
        showLoadingMessage(getString(R.string.bolley_string_loading));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    /**
     * Receives a single activity result through startActivityForResultWithCallback.
     */
    public interface ActivityResultListener {
        boolean handleResult(int requestCode, int resultCode, Intent data);
    }
}
