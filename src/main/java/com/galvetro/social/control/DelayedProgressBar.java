/*
 * Progress bar whose appearance is deferred. Callers queue showTask on the view, and it makes the
 * bar visible later unless hide ran first. hide drops the queued task and hides at once. Attaching
 * or detaching also drops a queued task, so a stale show never fires on a re-attached or gone
 * view.
 */
package com.galvetro.social.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class DelayedProgressBar extends ProgressBar {
    public boolean showPending = false;
    /**
     * Set by hide and never cleared in this class, so any later showTask run leaves the bar
     * hidden.
     */
    public boolean hideRequested = false;
    // Shows the bar unless a hide was requested in the meantime
    public final Runnable showTask = new Runnable() {
        public final void run() {
            DelayedProgressBar.this.showPending = false;
            if (!DelayedProgressBar.this.hideRequested) {
                DelayedProgressBar.this.setVisibility(View.VISIBLE);
            }
        }
    };

    public DelayedProgressBar(Context context) {
        this(context, null);
    }

    public DelayedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        cancelPendingShow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Removed before super, so no callback stays queued against a detached view.
        cancelPendingShow();
        super.onDetachedFromWindow();
    }

    private void cancelPendingShow() {
        removeCallbacks(showTask);
    }

    public final void hide() {
        this.hideRequested = true;
        removeCallbacks(showTask);
        this.showPending = false;
        setVisibility(View.GONE);
    }
}
