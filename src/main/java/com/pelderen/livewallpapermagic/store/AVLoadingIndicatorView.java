/*
 * Draws a spinner through a LineSpinFadeLoaderIndicator it owns, and passes itself as the
 * indicator's target so the indicator's animators can request redraws. The animation runs only
 * while the view is attached and shown: attaching and visibility changes both go through
 * animateWhileShown, and detaching stops it.
 */
package com.pelderen.livewallpapermagic.store;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a LineSpinFadeLoaderIndicator, animated while the view is shown.
 */
public class AVLoadingIndicatorView extends View {
    private final LineSpinFadeLoaderIndicator indicator = new LineSpinFadeLoaderIndicator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This must come before any start, because the indicator's update listeners call
        // postInvalidate on the target.
        indicator.setTarget(this);
        paint.setColor(0xFFE53935);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        indicator.draw(canvas, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animateWhileShown();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the infinite animators before detaching, so they stop invalidating a view that
        // is no longer in a window.
        indicator.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        animateWhileShown();
    }

    private void animateWhileShown() {
        if (isShown()) indicator.start();
        else indicator.stop();
    }
}
