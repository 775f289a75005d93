/*
 * Gives every screen three things. The first is a foreground flag that is true between onResume
 * and onPause. The second is one CompositeDisposable that collects Rx subscriptions through
 * addSubscription and disposes all of them in onDestroy. The third is a loading dialog that is
 * built on first use, reused afterwards and cannot be cancelled. showLoading and
 * showLoadingMessage create or reuse the dialog, and hideLoading dismisses it. onDestroy also
 * dismisses it before the subscriptions go.
 */
package com.cysatec.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every screen: tracks whether it is in the foreground, keeps its Rx subscriptions until
 * it is destroyed and shows a loading dialog.
 */
public class BaseActivity extends Activity {
    /** Whether screens act on the call pushes that reach them; no screen turns this off. */
    protected static final boolean TAG_RECEIVER = true;

    protected final String TAG = getClass().getSimpleName();

    protected boolean foreground = false;

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private Dialog loadingDialog;

    public void addSubscription(Disposable disposable) {
        subscriptions.add(disposable);
    }

    public void logI(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void logW(String tag, String msg) {
        Log.w(tag, msg);
    }

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    public void showLoading() {
        showLoadingMessage(null);
    }

    public void showLoadingMessage(String message) {
        // Showing a dialog for a screen that is finishing or destroyed would fail, so such calls
        // are ignored.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            LinearLayout content = new LinearLayout(this);
            content.setGravity(Gravity.CENTER_VERTICAL);
            content.addView(new ProgressBar(this));
            TextView text = new TextView(this);
            // The text view takes the platform message id so the lookup below finds it again when
            // the dialog is reused. A null message, as passed by showLoading, leaves the text
            // empty.
            text.setId(android.R.id.message);
            content.addView(text);
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(content);
            // Back cannot close the dialog; only hideLoading or onDestroy does.
            loadingDialog.setCancelable(false);
        }
        ((TextView) loadingDialog.findViewById(android.R.id.message)).setText(message);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        foreground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        foreground = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        // Once disposed, the composite disposes any subscription added later straight away, so
        // late requests cannot reach this destroyed screen.
        subscriptions.dispose();
    }
}
