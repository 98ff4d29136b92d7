/*
 * Concatenates several RecyclerView adapters into one list, showing each child's items in the
 * order the children were added. Positions are resolved through a lazily rebuilt array of running
 * item totals. getItemCount refreshes that array when the dirty flag is set, and locate uses it to
 * find the owning child and its local position, storing both in shared fields that the calling
 * method reads right after. Child view types and stable ids are remapped to numbers from
 * process-wide counters so children cannot clash. Each child gets an observer that marks the
 * totals dirty and forwards its change notifications, shifted by the items of earlier children.
 */
package com.galvetro.social.control.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by every GroupAdapter instance, so group view types stay distinct across all of them;
     * the first one handed out is 1.
     */
    private static final AtomicInteger nextViewType = new AtomicInteger(1);
    /**
     * Same scheme for remapped stable ids, also starting at 1 and shared by all instances.
     */
    private static final AtomicLong nextItemId = new AtomicLong(1);

    /**
     * adapterIndex and localPosition are scratch results of locate, valid only until the next
     * locate call.
     */
    int adapterIndex;
    int localPosition;
    final RecyclerView.Adapter[] adapters;
    final int adapterCount;
    /**
     * Running totals: entry i is the item count of children 0 through i, so child counts 2, 0, 3
     * give [2, 2, 5]. They are current only when dirty is false.
     */
    final int[] cumulativeCounts;
    /**
     * Per child, maps the child's own view type to the group view type handed out for it.
     */
    final Map<Integer, Integer>[] viewTypeMaps;
    final Map<Long, Long>[] itemIdMaps;
    /**
     * Reverse of viewTypeMaps: maps a group view type to the child index and local type it came
     * from, and is read by onCreateViewHolder.
     */
    final Map<Integer, ViewTypeInfo> viewTypeInfos;
    /**
     * Set whenever a child reports a change, which forces getItemCount to rebuild
     * cumulativeCounts.
     */
    boolean dirty = true;

    public GroupAdapter(Builder builder) {
        int size = builder.adapters.size();

        if (size < 0) {
            throw new IllegalArgumentException("Must add at least one adapter");
        }

        // The builder's list is copied into an array, so adapters added to the builder afterwards
        // are not seen by this instance.
        this.adapters = builder.adapters.toArray(new RecyclerView.Adapter[builder.adapters.size()]);
        this.adapterCount = size;
        this.cumulativeCounts = new int[adapterCount];
        this.viewTypeMaps = new HashMap[adapterCount];
        this.itemIdMaps = new HashMap[adapterCount];
        this.viewTypeInfos = new HashMap<>();
        this.dirty = true;

        for (int i = 0; i < adapterCount; ++i) {
            // Each observer remembers its child's index so it can shift that child's positions
            // into group positions.
            adapters[i].registerAdapterDataObserver(new MyDataObserver(this, i));
            viewTypeMaps[i] = new HashMap<>();
            itemIdMaps[i] = new HashMap<>();
        }
    }

    @Override
    public int getItemCount() {
        // The totals are rebuilt only after a change, and the overall count is the last entry.
        if (dirty) {
            int sum = 0;
            for (int i = 0; i < adapterCount; ++i) {
                sum += adapters[i].getItemCount();
                cumulativeCounts[i] = sum;
            }
            dirty = false;
        }
        return cumulativeCounts[adapterCount - 1];
    }

    @Override
    public int getItemViewType(int position) {
        locate(position);
        Map<Integer, Integer> viewTypeMap = viewTypeMaps[adapterIndex];
        int viewType = adapters[adapterIndex].getItemViewType(localPosition);
        int groupViewType;

        // A child's view type is mapped once and then reused, so the same local type always yields
        // the same group type.
        if (viewTypeMap.containsKey(viewType)) {
            groupViewType = viewTypeMap.get(viewType);

        } else {
            // The compare-and-set loop retries if another thread took the value between the get
            // and the set.
            for (;;) {
                // getAndIncrement, but wraps back to 1 instead of overflowing
                groupViewType = nextViewType.get();
                int next = groupViewType + 1;
                if (next == Integer.MIN_VALUE) {
                    next = 1;
                }
                if (nextViewType.compareAndSet(groupViewType, next)) {
                    break;
                }
            }
            viewTypeMap.put(viewType, groupViewType);
            // Records the reverse mapping so onCreateViewHolder can recover the child's own view
            // type.
            viewTypeInfos.put(groupViewType, new ViewTypeInfo(adapterIndex, viewType));
        }

        return groupViewType;
    }

    @Override
    public long getItemId(int position) {
        locate(position);
        Map<Long, Long> itemIdMap = itemIdMaps[adapterIndex];
        long itemId = adapters[adapterIndex].getItemId(localPosition);
        long groupItemId = itemId;

        // NO_ID passes through unchanged. Only real ids are remapped, so equal ids coming from two
        // different children become different group ids.
        if (groupItemId != RecyclerView.NO_ID) {
            if (itemIdMap.containsKey(itemId)) {
                groupItemId = itemIdMap.get(itemId);
            } else {
                for (;;) {
                    // getAndIncrement, but wraps back to 1 instead of overflowing
                    groupItemId = nextItemId.get();
                    long next = groupItemId + 1;
                    if (next == Long.MIN_VALUE) {
                        next = 1;
                    }
                    if (nextItemId.compareAndSet(groupItemId, next)) {
                        break;
                    }
                }
                itemIdMap.put(itemId, groupItemId);
            }
        }

        return groupItemId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Translates the group view type back to the child's own type. The child asked is the one
        // left in adapterIndex by the last locate call.
        int localViewType = viewTypeInfos.get(viewType).viewType;
        return adapters[adapterIndex].onCreateViewHolder(parent, localViewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // locate must run first, because it sets the adapterIndex and localPosition that the next
        // line reads.
        locate(position);
        adapters[adapterIndex].onBindViewHolder(holder, localPosition);
    }

    private void locate(int position) {
        // getItemCount also rebuilds cumulativeCounts when dirty, and the binary search below
        // depends on that.
        int count = getItemCount();

        if (position < 0 || position >= count) {
            throw new IndexOutOfBoundsException("Asked for position " + position + " while count is " + count);
        }

        // An exact hit means position equals the total up to some child, so the item belongs to a
        // later child.
        int adapterIndex = Arrays.binarySearch(cumulativeCounts, position);

        if (adapterIndex >= 0) {
            // With child counts 1, 0, 2 the totals are [1, 1, 3]. Position 1 may hit index 0 or 1,
            // and stepping past every equal total lands on index 2, which skips the empty child.
            // The loop cannot run off the end because position is below the last total.
            do {
                ++adapterIndex;
            } while (cumulativeCounts[adapterIndex] == position);
        } else {
            // not found: the insertion point is the first adapter whose cumulative count exceeds position
            adapterIndex = ~adapterIndex;
        }

        // adapterIndex is now the index of the adapter containing position
        this.adapterIndex = adapterIndex;

        if (adapterIndex != 0) {
            // Subtracts the items of earlier children: in the example above, position 2 becomes
            // local position 2 - 1 = 1 in child 2.
            position -= cumulativeCounts[adapterIndex - 1];
        }

        localPosition = position;
    }

    /**
     * Adapters appear in the group in the order they are added.
     */
    public static class Builder {
        List<RecyclerView.Adapter> adapters = new ArrayList<>();

        public Builder addAdapter(RecyclerView.Adapter adapter) {
            this.adapters.add(adapter);
            return this;
        }

        public GroupAdapter build() {
            return new GroupAdapter(this);
        }
    }

    /**
     * Forwards one child's change callbacks to the group, marking the totals dirty first.
     */
    static class MyDataObserver extends RecyclerView.AdapterDataObserver {
        final GroupAdapter adapter;
        final int adapterIndex;

        public MyDataObserver(GroupAdapter adapter, int adapterIndex) {
            this.adapter = adapter;
            this.adapterIndex = adapterIndex;
        }

        @Override
        public final void onChanged() {
            adapter.dirty = true;
            adapter.notifyDataSetChanged();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            adapter.dirty = true;
            positionStart += getItemOffset(adapterIndex);
            adapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            adapter.dirty = true;
            positionStart += getItemOffset(adapterIndex);
            adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            adapter.dirty = true;
            positionStart += getItemOffset(adapterIndex);
            adapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            adapter.dirty = true;
            positionStart += getItemOffset(adapterIndex);
            adapter.notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            adapter.dirty = true;
            int offset = getItemOffset(adapterIndex);
            // Both positions get the same offset because the move happens inside one child.
            adapter.notifyItemMoved(fromPosition + offset, toPosition + offset);
        }

        private int getItemOffset(int adapterIndex) {
            // The observers mark the counts dirty first, so this refreshes them: an earlier child's
            // change that no layout pass has read yet still moves this child's positions.
            adapter.getItemCount();
            return (adapterIndex == 0) ? 0 : adapter.cumulativeCounts[adapterIndex - 1];
        }
    }

    /**
     * Pairs a group view type with the child, and the child's own view type, that it stands for.
     */
    static class ViewTypeInfo {
        final int adapterIndex;
        final int viewType;

        public ViewTypeInfo(int adapterIndex, int viewType) {
            this.adapterIndex = adapterIndex;
            this.viewType = viewType;
        }
    }
}
