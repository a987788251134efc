package com.dalrovex.walletmanager.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A FrameLayout that reports horizontal swipes over its content, so a list inside it can still
 * scroll vertically while a swipe left or right changes the period.
 */
public class SwipeFrameLayout extends FrameLayout {
    private static final int MIN_DISTANCE = 120;
    private static final int MIN_VELOCITY = 200;

    public interface OnSwipeListener {
        void onSwipeLeft();

        void onSwipeRight();
    }

    private OnSwipeListener listener;
    private final GestureDetector detector;

    public SwipeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent start, @NonNull MotionEvent end, float velocityX, float velocityY) {
                if (start == null || listener == null) return false;
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                // Only a mostly horizontal, long and fast enough move counts as a swipe.
                if (Math.abs(dx) < MIN_DISTANCE || Math.abs(dx) < Math.abs(dy) || Math.abs(velocityX) < MIN_VELOCITY) {
                    return false;
                }
                if (dx < 0) listener.onSwipeLeft();
                else listener.onSwipeRight();
                return true;
            }
        });
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The detector sees every event on its way to the children; a recognised swipe takes over
        // the rest of the gesture.
        return detector.onTouchEvent(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
