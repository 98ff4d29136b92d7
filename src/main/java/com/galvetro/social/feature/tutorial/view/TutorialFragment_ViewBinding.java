/*
 * Binds TutorialFragment's title, subtitle, message, image and animation space to views found by
 * id under the fragment's root view. unbind nulls those five fields and may be called only once.
 */
package com.galvetro.social.feature.tutorial.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class TutorialFragment_ViewBinding implements Unbinder {
  private TutorialFragment target;

  public TutorialFragment_ViewBinding(TutorialFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of the wrong class fails here,
    // while the fragment's view is being created.
    target.title = Utils.findRequiredViewAsType(source, R.id.tutorial_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.tutorial_subtitle, "field 'subtitle'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.tutorial_msg, "field 'message'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.tutorial_image, "field 'icon'", ImageView.class);
    target.animationSpace = Utils.findRequiredView(source, R.id.tutorial_entry_animation_space, "field 'animationSpace'");
  }

  @Override
  public void unbind() {
    TutorialFragment target = this.target;
    // A repeated unbind throws instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.message = null;
    target.icon = null;
    target.animationSpace = null;
  }
}
