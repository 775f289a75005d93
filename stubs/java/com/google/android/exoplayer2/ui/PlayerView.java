// Stand-in for ExoPlayer 2 UI (com.google.android.exoplayer:exoplayer-ui):
// com.google.android.exoplayer2.ui.PlayerView. Draws no video and no controls. It keeps the
// player it is given, and a click toggles the (invisible) controller between shown and hidden,
// reporting View.VISIBLE / View.GONE to the controller visibility listener as the library does.
// The controller counts as shown at start.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private Player player;
    private PlayerControlView.VisibilityListener controllerVisibilityListener;
    private boolean controllerShown = true;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Only stores the player here, while the library's view also attaches it to its video surface
     * and its controller.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        this.controllerVisibilityListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        controllerShown = !controllerShown;
        if (controllerVisibilityListener != null) {
            controllerVisibilityListener.onVisibilityChange(controllerShown ? View.VISIBLE : View.GONE);
        }
        return true;
    }
}
