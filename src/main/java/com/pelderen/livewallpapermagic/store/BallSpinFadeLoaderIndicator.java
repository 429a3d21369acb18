/*
 * Holds per-mark scale and alpha arrays: ValueAnimators write them and a subclass's draw reads
 * them. start creates one infinite animator per mark, and each one updates only its own index and
 * asks the target to redraw. stop cancels the animators and drops them, so start can run again
 * afterwards. setTarget must come before start, getWidth and getHeight, because all three use the
 * target view.
 */
package com.pelderen.livewallpapermagic.store;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Eight marks round a circle that shrink and fade one after another, each 120 ms behind the one
 * before. Subclasses draw the marks from scaleFloats and alphas.
 */
public abstract class BallSpinFadeLoaderIndicator {
    public static final float SCALE = 1.0f;
    public static final int ALPHA = 255;

    /**
     * Index i belongs to mark i. Every mark starts at full size and full alpha until its animator
     * first updates it.
     */
    float[] scaleFloats = new float[8];
    int[] alphas = new int[8];
    private View target;
    private ValueAnimator[] animators;

    public BallSpinFadeLoaderIndicator() {
        for (int i = 0; i < 8; i++) {
            scaleFloats[i] = SCALE;
            alphas[i] = ALPHA;
        }
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public void setTarget(View target) {
        this.target = target;
    }

    public int getWidth() {
        return target.getWidth();
    }

    public int getHeight() {
        return target.getHeight();
    }

    /**
     * The point at this distance and angle from the centre of a width by height box.
     */
    Point circleAt(int width, int height, float radius, double angle) {
        // width / 2 is integer division. For example, width 101, height 100, radius 40 and angle 0
        // give the point (90, 50).
        float x = (float) (width / 2 + radius * Math.cos(angle));
        float y = (float) (height / 2 + radius * Math.sin(angle));
        return new Point(x, y);
    }

    public void start() {
        // This guard keeps a second start, such as attach followed by a visibility change, from
        // stacking another set of animators.
        if (animators != null) return;
        animators = new ValueAnimator[8];
        for (int i = 0; i < 8; i++) {
            final int index = i;
            // The value goes from 1 to 0.4 and back in 1000 ms. At 0.4 the listener sets scale 0.4
            // and alpha (int)(255 × 0.4) = 102.
            ValueAnimator fade = ValueAnimator.ofFloat(1, 0.4f, 1);
            fade.setDuration(1000);
            fade.setRepeatCount(ValueAnimator.INFINITE);
            // Mark 7 starts 840 ms after mark 0. The delay applies only before the first run;
            // after that the repeats follow each other directly.
            fade.setStartDelay(i * 120);
            fade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    scaleFloats[index] = value;
                    alphas[index] = (int) (ALPHA * value);
                    // postInvalidate can be called from any thread, unlike invalidate.
                    target.postInvalidate();
                }
            });
            fade.start();
            animators[i] = fade;
        }
    }

    public void stop() {
        if (animators == null) return;
        for (ValueAnimator fade : animators) fade.cancel();
        // Clearing the array lets the next start build fresh animators. The scales and alphas keep
        // their last animated values rather than going back to 1 and 255.
        animators = null;
    }

    final class Point {
        public float x;
        public float y;

        Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
