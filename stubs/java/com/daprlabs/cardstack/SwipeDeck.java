// Stand-in for the card stack library (not served by any registry): a FrameLayout that shows the
// adapter's top cards, the first on top. A swipe (a fling or a tap) on the top card removes it and
// asks the adapter for the card of the next position.
package com.daprlabs.cardstack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class SwipeDeck extends FrameLayout {
    private static final int CARDS_SHOWN = 3;
    private Adapter adapter;
    private int nextPosition;

    public SwipeDeck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        nextPosition = 0;
        removeAllViews();
        fillDeck();
    }

    private void fillDeck() {
        while (getChildCount() < CARDS_SHOWN && nextPosition < adapter.getCount()) {
            final View card = adapter.getView(nextPosition++, null, this);
            final GestureDetector swipe = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return swipeAway(card);
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    return swipeAway(card);
                }
            });
            card.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    return swipe.onTouchEvent(event);
                }
            });
            // later cards go underneath
            addView(card, 0);
        }
    }

    private boolean swipeAway(View card) {
        if (card != getChildAt(getChildCount() - 1)) return false;
        removeView(card);
        fillDeck();
        return true;
    }
}
