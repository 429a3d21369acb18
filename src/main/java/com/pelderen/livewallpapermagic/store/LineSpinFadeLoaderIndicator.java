/*
 * Draws a spinner of eight rounded bars set on a circle, using the inherited circleAt helper and
 * the per-bar scaleFloats and alphas arrays. The parent's animation drives the fade and shrink of
 * these bars.
 */
package com.pelderen.livewallpapermagic.store;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class LineSpinFadeLoaderIndicator extends BallSpinFadeLoaderIndicator {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float radius = getWidth() / 10;
        for (int i = 0; i < 8; i++) {

            canvas.save();
            // Bar i sits at angle i·π/4, so the eight bars make one full turn; the orbit radius is
            // width/2.5 minus the bar radius.
            Point point = circleAt(getWidth(), getHeight(), getWidth() / 2.5f - radius, i * (Math.PI / 4));
            canvas.translate(point.x, point.y);
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            // i*45 degrees equals the placement angle i·π/4, so each bar is rotated to match its
            // position on the circle.
            canvas.rotate(i * 45);
            paint.setAlpha(alphas[i]);
            RectF oval = new RectF(-radius, -radius / 1.5f, radius * 1.5f, radius / 1.5f);
            canvas.drawRoundRect(oval,5,5,paint);
            canvas.restore();
        }
    }
}
