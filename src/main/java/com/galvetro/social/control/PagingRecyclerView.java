/*
 * RecyclerView with a linear layout whose scroll listener computes the first visible adapter
 * position and how many items lie past the attached ones, calling the matching listener only when
 * a value differs from the last stored one. Null listeners are replaced by no-ops, so callbacks
 * need no null check.
 */
package com.galvetro.social.control;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class PagingRecyclerView extends RecyclerView {

    public interface FirstVisibleElementListener {
        void onFirstVisiblePositionChanged(int position);
    }

    public interface LastVisibleElementListener {
        void onRemainingCountChanged(int remainingCount);
    }

    private static final LastVisibleElementListener ignoreLastListener = remainingCount -> { };
    private static final FirstVisibleElementListener ignoreFirstListener = position -> { };

    /**
     * Both start at 0, so no callback fires until a value moves away from 0.
     */
    int firstVisiblePosition;
    int remainingItemCount;
    LastVisibleElementListener lastVisibleListener = ignoreLastListener;
    FirstVisibleElementListener firstVisibleListener = ignoreFirstListener;


    public void setListener(LastVisibleElementListener listener) {
        this.lastVisibleListener = listener == null ? ignoreLastListener : listener;
    }

    public void setFirstElementListener(FirstVisibleElementListener listener) {
        this.firstVisibleListener = listener == null ? ignoreFirstListener : listener;
    }


    /**
     * The scrollListener field initializer runs before this body even though it is declared below,
     * so a non-null listener is registered.
     */
    public PagingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(getContext()));
        addOnScrollListener(scrollListener);
    }

    private OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Casts unconditionally; setting another kind of layout manager later would throw
            // here.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int visibleCount = layoutManager.getChildCount();
            int itemCount = layoutManager.getItemCount();
            // With 50 items, 10 attached children and first position 35, the remaining count is 50
            // - (10 + 35) = 5; attached children can include partly visible ones.
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            // items left after the last visible one
            int remainingItemCount = itemCount - (visibleCount + firstVisibleItemPosition);


            if (firstVisibleItemPosition != firstVisiblePosition) {
                firstVisiblePosition = firstVisibleItemPosition;
                firstVisibleListener.onFirstVisiblePositionChanged(firstVisiblePosition);
            }

            if (remainingItemCount != PagingRecyclerView.this.remainingItemCount) {
                PagingRecyclerView.this.remainingItemCount = remainingItemCount;
                lastVisibleListener.onRemainingCountChanged(PagingRecyclerView.this.remainingItemCount);
            }
        }


    };

}
