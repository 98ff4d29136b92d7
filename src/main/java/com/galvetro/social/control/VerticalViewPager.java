package com.galvetro.social.control;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that pages up and down: pages are laid out one below the other, and vertical drags
 * are handed to the pager as horizontal ones.
 */
public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, (page, position) -> {
            // Cancels the built-in horizontal slide and moves the page vertically instead.
            // Position -1 places the page one height above.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        // The event goes on to the children, so its coordinates are put back.
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapXY(event));
    }

    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        // Scales each axis into the other's range. On a 1000x2000 view, y=500 becomes x=250 and
        // x=400 becomes y=800. Applying this twice restores the original coordinates.
        event.setLocation(event.getY() / height * width, event.getX() / width * height);
        return event;
    }
}
