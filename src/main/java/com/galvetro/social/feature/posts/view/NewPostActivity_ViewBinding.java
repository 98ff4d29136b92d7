/*
 * Connects a NewPostActivity to its layout: the constructor looks up fourteen views under source,
 * stores them in the activity's fields, and wires the submit and cancel buttons to onSubmitClicked
 * and onCancelClicked. unbind reverses this by clearing every field and both click listeners, and
 * it may run only once per binding. The binding keeps the activity and the two clickable views so
 * that unbind can reach them later.
 */
package com.galvetro.social.feature.posts.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class NewPostActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is what marks the binding as already cleared.
   */
  private NewPostActivity target;

  private View submitButtonView;

  private View cancelButtonView;

  public NewPostActivity_ViewBinding(final NewPostActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is absent
    // under source. The typed form also fails when the view has another class, so a layout change
    // breaks binding at once rather than leaving a null field.
    target.mPostText = Utils.findRequiredViewAsType(source, R.id.post_text, "field 'mPostText'", EditText.class);
    target.mFacebookBtn = Utils.findRequiredViewAsType(source, R.id.post_to_facebook_button, "field 'mFacebookBtn'", ImageButton.class);
    target.mTwitterBtn = Utils.findRequiredViewAsType(source, R.id.post_to_twitter_button, "field 'mTwitterBtn'", ImageButton.class);
    target.mInstaButton = Utils.findRequiredViewAsType(source, R.id.post_to_instagram_button, "field 'mInstaButton'", ImageButton.class);
    target.mPhotoBtn = Utils.findRequiredViewAsType(source, R.id.post_photo_button, "field 'mPhotoBtn'", ImageButton.class);
    target.mWarningsView = Utils.findRequiredViewAsType(source, R.id.new_post_warning_warning, "field 'mWarningsView'", TextView.class);
    target.mPageImage = Utils.findRequiredViewAsType(source, R.id.page_image, "field 'mPageImage'", ImageView.class);
    target.mPageName = Utils.findRequiredViewAsType(source, R.id.page_name, "field 'mPageName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The submit button is found untyped first, so the same view can both be cast into
    // mSubmitButton and be kept in submitButtonView for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'mSubmitButton' and method 'onSubmitClicked'");
    target.mSubmitButton = Utils.castView(view, R.id.submit_button, "field 'mSubmitButton'", Button.class);
    submitButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls onSubmitClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'mCancelButton' and method 'onCancelClicked'");
    target.mCancelButton = Utils.castView(view, R.id.cancel_button, "field 'mCancelButton'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    target.mCounterView = Utils.findRequiredViewAsType(source, R.id.counter_text, "field 'mCounterView'", TextView.class);
    target.imagesRecycler = Utils.findRequiredViewAsType(source, R.id.post_images_recycler, "field 'imagesRecycler'", RecyclerView.class);
    target.postScroll = Utils.findRequiredViewAsType(source, R.id.post_scroll, "field 'postScroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    NewPostActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPostText = null;
    target.mFacebookBtn = null;
    target.mTwitterBtn = null;
    target.mInstaButton = null;
    target.mPhotoBtn = null;
    target.mWarningsView = null;
    target.mPageImage = null;
    target.mPageName = null;
    target.toolbar = null;
    target.mSubmitButton = null;
    target.mCancelButton = null;
    target.mCounterView = null;
    target.imagesRecycler = null;
    target.postScroll = null;

    // The listeners hold the activity, so removing them keeps the views from holding on to it
    // after unbind.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
