/*
 * Collects a scale, a duration and an optional start action, and play hands them all to the view's
 * ViewPropertyAnimator at once. The scale is an absolute target applied to both X and Y, not a
 * multiplier. With no setters called, play animates the view back to scale 1 over 300 ms.
 */
package anim;

import android.view.View;

/** A small builder over View.animate(): animate(view).scale(1f).setDuration(240).onStart{...}.play(). */
public class ViewAnimations {
    private final View view;
    private float scale = 1f;
    private long duration = 300;
    private Runnable startAction;

    private ViewAnimations(View view) {
        this.view = view;
    }

    public static ViewAnimations animate(View view) {
        return new ViewAnimations(view);
    }

    public ViewAnimations scale(float scale) {
        this.scale = scale;
        return this;
    }

    public ViewAnimations setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimations onStart(Runnable action) {
        this.startAction = action;
        return this;
    }

    public void play() {
        android.view.ViewPropertyAnimator animator = view.animate().scaleX(scale).scaleY(scale).setDuration(duration);
        if (startAction != null) {
            // Registered only when one was set; it runs once, as the animation begins.
            animator.withStartAction(startAction);
        }
        // The settings stay in the builder's fields, so calling play again starts another
        // animation with the same values.
        animator.start();
    }
}
