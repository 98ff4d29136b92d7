/*
 * Acts as a passive view for NewPostPresenter. onCreate binds the widgets and wires the text,
 * network, photo and submit inputs to the presenter. It attaches the presenter last, so the
 * presenter's first calls find bound views and a ready image adapter. The presenter calls back
 * through the NewPostView methods to toggle buttons, show warnings, dialogs, progress and images,
 * or end the screen. The photo picker's result and the schedule dialog's buttons also go to the
 * presenter. dialog and progressDialog each hold at most one open window.
 */
package com.galvetro.social.feature.posts.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.galvetro.social.BaseActivity;
import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.R;
import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.control.CircleTransform;
import com.galvetro.social.data.error.ApiErrorsHandler;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.posts.presenter.NewPostPresenter;
import com.galvetro.social.util.DialogUtils;
import com.galvetro.social.util.TimeFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The new post screen, started for a result (request code 101): the message, the networks, the
 * photos, then PostScheduleDateFragment for now or a moment. It answers RESULT_OK with the
 * "post_type" extra (a PostType id) once the post is sent, RESULT_CANCELED when left.
 */
public class NewPostActivity extends BaseActivity implements NewPostView {
    /**
     * Request code for the system picker; onActivityResult ignores other codes.
     */
    private static final int PICK_PHOTO_REQUEST = 1;
    /**
     * Tag used both to show the schedule dialog and to find it again in dismissDialog.
     */
    private static final String SCHEDULE_TAG = "schedule_date";

    @Inject ApiErrorsHandler apiErrorsHandler;
    @Inject TimeFormatter timeFormatter;
    @Inject NewPostPresenter newPostPresenter;
    @Inject AnalyticsClient analyticsClient;

    @BindView(R.id.post_text) EditText mPostText;
    @BindView(R.id.post_to_facebook_button) ImageButton mFacebookBtn;
    @BindView(R.id.post_to_twitter_button) ImageButton mTwitterBtn;
    @BindView(R.id.post_to_instagram_button) ImageButton mInstaButton;
    @BindView(R.id.post_photo_button) ImageButton mPhotoBtn;
    @BindView(R.id.new_post_warning_warning) TextView mWarningsView;
    @BindView(R.id.page_image) ImageView mPageImage;
    @BindView(R.id.page_name) TextView mPageName;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.submit_button) Button mSubmitButton;
    @BindView(R.id.cancel_button) Button mCancelButton;
    @BindView(R.id.counter_text) TextView mCounterView;
    @BindView(R.id.post_images_recycler) RecyclerView imagesRecycler;
    @BindView(R.id.post_scroll) ScrollView postScroll;

    private Unbinder unbinder;
    private PostImagesAdapter imagesAdapter;
    /**
     * The single alert on screen; every method that shows an alert first dismisses the old one,
     * then stores the new one here.
     */
    private AlertDialog dialog;
    /**
     * Non-null exactly while the progress dialog is up; setLoading checks it so progress dialogs
     * never stack.
     */
    private ProgressDialog progressDialog;

    @Override
    protected final void injectComponent() {
        GalveTroApplication.getAppComponent().inject(this);
    }

    @Override
    protected final ApiErrorsHandler getErrorsHandler() {
        return apiErrorsHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_post);
        unbinder = ButterKnife.bind(this);

        // Deleting a photo from a row is handed to the presenter by its path; the adapter itself
        // is not changed here.
        imagesAdapter = new PostImagesAdapter(path -> newPostPresenter.onDeletePhoto(path));
        imagesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imagesRecycler.setAdapter(imagesAdapter);

        mPostText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Each edit sends the full current text, not just the change, so the presenter
                // always sees the whole message.
                newPostPresenter.onMessageChanged(text.toString());
            }
        });
        mFacebookBtn.setOnClickListener(button -> newPostPresenter.onNetworkClicked(SocialNetworkType.FACEBOOK));
        mTwitterBtn.setOnClickListener(button -> newPostPresenter.onNetworkClicked(SocialNetworkType.TWITTER));
        mInstaButton.setOnClickListener(button -> newPostPresenter.onNetworkClicked(SocialNetworkType.INSTAGRAM));
        mPhotoBtn.setOnClickListener(button -> newPostPresenter.onPhotoClicked());

        // Attached last, because the presenter may call view methods right away, and those need
        // the bound views and the adapter set up above.
        newPostPresenter.attach(this);
    }

    @Override
    public void onDestroy() {
        // Detached first so that no presenter callback reaches views that are about to be unbound.
        // The alert, the schedule dialog and the progress dialog are then dismissed so none
        // outlives the window.
        newPostPresenter.detach();
        dismissDialog();
        setLoading(false);
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.submit_button)
    void onSubmitClicked() {
        // The presenter validates the post. Only a true answer opens the schedule dialog, whose
        // buttons then call the presenter's postNow or schedule.
        if (newPostPresenter.onNextClicked()) {
            new PostScheduleDateFragment().show(getSupportFragmentManager(), SCHEDULE_TAG);
        }
    }

    @OnClick(R.id.cancel_button)
    void onCancelClicked() {
        newPostPresenter.onCancelClicked();
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as Cancel, and super is not called, so leaving the screen is up
        // to the presenter.
        newPostPresenter.onCancelClicked();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO_REQUEST) {
            // A cancelled picker, or one that returns no Uri, counts as a cancel. A picked image
            // reaches the presenter as its Uri string.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                newPostPresenter.onPhotoPicked(data.getData().toString());
            } else {
                newPostPresenter.onPhotoPickCancelled();
            }
        }
    }

    @Override
    public void showEmptyState() {
        mWarningsView.setText(R.string.new_post_no_networks);
        mWarningsView.setVisibility(View.VISIBLE);
        // With no networks to post to, the camera, network and submit buttons are all disabled.
        setButtonsEnabled(false, false, false);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void closeView() {
        // The caller receives RESULT_CANCELED, meaning the screen was left without sending a post.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void setButtonsEnabled(boolean cameraEnabled, boolean socialEnabled, boolean submitEnabled) {
        mPhotoBtn.setEnabled(cameraEnabled);
        mFacebookBtn.setEnabled(socialEnabled);
        mTwitterBtn.setEnabled(socialEnabled);
        mInstaButton.setEnabled(socialEnabled);
        mSubmitButton.setEnabled(submitEnabled);
    }

    @Override
    public void setCounterState(boolean enabled, int count, boolean warning) {
        mCounterView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        showCharacterCount(count);
        // warning switches the count to the warning colour. The count text is set even while the
        // counter is hidden.
        mCounterView.setTextColor(ContextCompat.getColor(this, warning ? R.color.warning : R.color.text_color_grey));
    }

    @Override
    public void setSubmitState(boolean enabled, boolean success, String url) {
        mSubmitButton.setEnabled(enabled);
    }

    @Override
    public void showWarnings(List<NewPostPresenter.NewPostWarning> warnings) {
        List<String> lines = new ArrayList<>();
        for (NewPostPresenter.NewPostWarning warning : warnings) {
            // Each warning supplies a string resource, and the texts are joined one per line.
            lines.add(getString(warning.messageResId));
        }
        mWarningsView.setText(TextUtils.join("\n", lines));
        mWarningsView.setVisibility(View.VISIBLE);
        // Posted so the scroll runs after layout, when the now-visible warnings view has its final
        // top.
        postScroll.post(() -> postScroll.smoothScrollTo(0, mWarningsView.getTop()));
    }

    @Override
    public void showLoading() {
        setLoading(true);
    }

    @Override
    public void hideWarnings() {
        mWarningsView.setVisibility(View.GONE);
    }

    @Override
    public void showAccountName(SocialNetworkType type, String name) {
        // Any type other than FACEBOOK or TWITTER maps to the Instagram button. The account name
        // becomes that button's content description.
        View button = type == SocialNetworkType.FACEBOOK ? mFacebookBtn
                : type == SocialNetworkType.TWITTER ? mTwitterBtn : mInstaButton;
        button.setContentDescription(name);
    }

    /**
     * Networks the post goes to show in full, the others faded.
     */
    @Override
    public void setSocialButtonsSelected(boolean twitter, boolean facebook, boolean instagram) {
        mTwitterBtn.setAlpha(twitter ? 1f : 0.3f);
        mFacebookBtn.setAlpha(facebook ? 1f : 0.3f);
        mInstaButton.setAlpha(instagram ? 1f : 0.3f);
    }

    @Override
    public void showDiscardDialog() {
        // Clears any earlier alert and the schedule dialog first. Keep only closes this alert;
        // Discard leaves through closeView with RESULT_CANCELED.
        dismissDialog();
        dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.new_post_discard)
                .setPositiveButton(R.string.new_post_discard_ok, (dialogInterface, which) -> closeView())
                .setNegativeButton(R.string.new_post_keep, null)
                .show();
    }

    @Override
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        Fragment schedule = getSupportFragmentManager().findFragmentByTag(SCHEDULE_TAG);
        // The schedule dialog may not be showing. dismissAllowingStateLoss lets this run even
        // after state was saved, as it can be during onDestroy.
        if (schedule instanceof DialogFragment) {
            ((DialogFragment) schedule).dismissAllowingStateLoss();
        }
    }

    @Override
    public void finishScreen() {
        // The post type is read from the presenter at finish time, so the caller learns which kind
        // of post was sent.
        setResult(RESULT_OK, new Intent().putExtra("post_type", newPostPresenter.getPostType().getId()));
        finish();
    }

    @Override
    public void clearText() {
        mPostText.setText("");
    }

    @Override
    public void showPhotoPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(intent, PICK_PHOTO_REQUEST);
    }

    @Override
    public void showKeyboard() {
        mPostText.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The field takes focus first so the keyboard opens on the message. SHOW_IMPLICIT is a
        // request that the system may decline.
        keyboard.showSoftInput(mPostText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void showSuccess() {
        showToast(getString(R.string.new_post_sent));
    }

    @Override
    public void hideProgress() {
        setLoading(false);
    }

    @Override
    public void showErrorDialog(String errorTitle, String errorMessage) {
        dismissDialog();
        dialog = new AlertDialog.Builder(this)
                .setTitle(errorTitle)
                .setMessage(errorMessage)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void showConfirmDialog(String title, String detail) {
        // A confirmation is shown like an error dialog: a title, the detail text and a single OK
        // button.
        showErrorDialog(title, detail);
    }

    @Override
    public void showPageInfo(String pageName, String pageImageUrl) {
        mPageName.setText(pageName);
        // The page image is resized to artist_icon_size in both dimensions and passed through
        // CircleTransform before display.
        Picasso.with(this).load(pageImageUrl)
                .resizeDimen(R.dimen.artist_icon_size, R.dimen.artist_icon_size)
                .transform(new CircleTransform())
                .into(mPageImage);
    }

    @Override
    public void showCharacterCount(int count) {
        mCounterView.setText(String.valueOf(count));
    }

    @Override
    public void showImagePath(String path) {
        // A single path replaces the whole list of shown images.
        showImages(Collections.singletonList(path));
    }

    @Override
    public void showImages(List<String> paths) {
        imagesAdapter.setImages(paths);
        // An empty list hides the strip instead of leaving an empty gap.
        imagesRecycler.setVisibility(paths.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setLoading(boolean loading) {
        // Idempotent: asking to show while one is already up, or to hide when none is up, does
        // nothing.
        if (loading && progressDialog == null) {
            progressDialog = DialogUtils.showProgressDialog(this);
        } else if (!loading && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * While photos upload.
     */
    @Override
    public void setProgressVisible(boolean visibility) {
        // A null subtitle removes the subtitle from the toolbar.
        toolbar.setSubtitle(visibility ? getString(R.string.new_post_uploading) : null);
    }
}
