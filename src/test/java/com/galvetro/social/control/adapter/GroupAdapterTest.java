/*
 * Builds a GroupAdapter from two one-row StaticAdapters and records the start position of each
 * change it reports to its observers. The first child is hidden and the second child is then
 * changed. That change must be reported at position 0, the second child's new row, not at position
 * 1, its old row. The group's offsets therefore have to follow the first child's count at once.
 */
package com.galvetro.social.control.adapter;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GroupAdapterTest {
  @Test public void aChildsChangeLandsOnItsRowAfterAnEarlierChildChangedItsCount() {
    StaticAdapter status = new StaticAdapter(new View(RuntimeEnvironment.getApplication()));
    StaticAdapter footer = new StaticAdapter(new View(RuntimeEnvironment.getApplication()));
    GroupAdapter group = new GroupAdapter.Builder().addAdapter(status).addAdapter(footer).build();
    // One row from each child.
    assertEquals(2, group.getItemCount());
    List<Integer> changed = new ArrayList<>();
    group.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override public void onItemRangeChanged(int positionStart, int itemCount) {
        changed.add(positionStart);
      }
    });

    // No layout pass reads the counts between the two.
    status.setVisible(false);
    footer.notifyItemChanged(0);

    assertEquals(Arrays.asList(0), changed);
    assertEquals(1, group.getItemCount());
  }
}
