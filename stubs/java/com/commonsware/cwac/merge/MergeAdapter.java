/*
 * Maps a list position to a piece by walking the pieces in order and taking off each one's row
 * count, where an inactive piece counts zero. An added view's row type is IGNORE_ITEM_VIEW_TYPE,
 * and each adapter's own types are shifted past the types of the adapters added before it.
 */
package com.commonsware.cwac.merge;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CWAC MergeAdapter (com.commonsware.cwac.merge), which no registry here serves: one
 * ListAdapter that shows the rows of each adapter and each single view added to it, in the order
 * they were added, leaving out the pieces set inactive. Added views are rows that can't be clicked.
 */
public class MergeAdapter extends BaseAdapter {
    private final List<Object> pieces = new ArrayList<>();
    private final List<Object> inactive = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override public void onChanged() {
            notifyDataSetChanged();
        }

        @Override public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public void addAdapter(ListAdapter adapter) {
        pieces.add(adapter);
        adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    public void addView(View view) {
        pieces.add(view);
        notifyDataSetChanged();
    }

    public void setActive(View view, boolean isActive) {
        inactive.remove(view);
        if (!isActive) {
            inactive.add(view);
        }
        notifyDataSetChanged();
    }

    private int size(Object piece) {
        if (inactive.contains(piece)) {
            return 0;
        }
        return piece instanceof View ? 1 : ((ListAdapter) piece).getCount();
    }

    /** The piece that shows the row at this position. */
    private Object pieceAt(int position) {
        for (Object piece : pieces) {
            if (position < size(piece)) {
                return piece;
            }
            position -= size(piece);
        }
        throw new IndexOutOfBoundsException("No row " + position);
    }

    /** The position of this row within its own piece. */
    private int offsetIn(Object piece, int position) {
        for (Object before : pieces.subList(0, pieces.indexOf(piece))) {
            position -= size(before);
        }
        return position;
    }

    @Override public int getCount() {
        int count = 0;
        for (Object piece : pieces) {
            count += size(piece);
        }
        return count;
    }

    @Override public Object getItem(int position) {
        Object piece = pieceAt(position);
        return piece instanceof View ? piece : ((ListAdapter) piece).getItem(offsetIn(piece, position));
    }

    @Override public long getItemId(int position) {
        Object piece = pieceAt(position);
        return piece instanceof View ? position : ((ListAdapter) piece).getItemId(offsetIn(piece, position));
    }

    /** Each adapter's view types, one after another; added views are never recycled. */
    @Override public int getViewTypeCount() {
        int count = 0;
        for (Object piece : pieces) {
            if (piece instanceof ListAdapter) {
                count += ((ListAdapter) piece).getViewTypeCount();
            }
        }
        return Math.max(count, 1);
    }

    @Override public int getItemViewType(int position) {
        Object piece = pieceAt(position);
        if (piece instanceof View) {
            return IGNORE_ITEM_VIEW_TYPE;
        }
        int type = ((ListAdapter) piece).getItemViewType(offsetIn(piece, position));
        if (type == IGNORE_ITEM_VIEW_TYPE) {
            return type;
        }
        for (Object before : pieces.subList(0, pieces.indexOf(piece))) {
            if (before instanceof ListAdapter) {
                type += ((ListAdapter) before).getViewTypeCount();
            }
        }
        return type;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        Object piece = pieceAt(position);
        return piece instanceof View ? (View) piece : ((ListAdapter) piece).getView(offsetIn(piece, position), convertView, parent);
    }

    @Override public boolean areAllItemsEnabled() {
        return false;
    }

    @Override public boolean isEnabled(int position) {
        Object piece = pieceAt(position);
        return !(piece instanceof View) && ((ListAdapter) piece).isEnabled(offsetIn(piece, position));
    }
}
