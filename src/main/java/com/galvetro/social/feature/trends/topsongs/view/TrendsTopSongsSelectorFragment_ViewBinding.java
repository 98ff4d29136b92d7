/*
 * Writes the selector layout's two views into the fragment's fields and later clears them; a
 * missing id, or a view of another class, makes the lookup throw with the field named.
 */
package com.galvetro.social.feature.trends.topsongs.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;
import com.galvetro.social.feature.trends.view.TrendsDateSelectorView;

/**
 * Binds the selector and the top songs view; both lookups are required.
 */
public class TrendsTopSongsSelectorFragment_ViewBinding implements Unbinder {
  private TrendsTopSongsSelectorFragment target;

  public TrendsTopSongsSelectorFragment_ViewBinding(TrendsTopSongsSelectorFragment target, View source) {
    this.target = target;

    target.dateSelectorView = Utils.findRequiredViewAsType(source, R.id.date_selector, "field 'dateSelectorView'", TrendsDateSelectorView.class);
    target.topSongsView = Utils.findRequiredViewAsType(source, R.id.top_songs_view, "field 'topSongsView'", TrendsTopSongsView.class);
  }

  @Override
  public void unbind() {
    TrendsTopSongsSelectorFragment target = this.target;
    // Only one unbind is allowed: target is cleared next, so a second call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateSelectorView = null;
    target.topSongsView = null;
  }
}
