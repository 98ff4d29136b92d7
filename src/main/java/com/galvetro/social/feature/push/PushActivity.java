package com.galvetro.social.feature.push;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.R;
import com.galvetro.social.feature.login.view.GalveTroLoginActivity;
import com.galvetro.social.feature.posts.model.FileDownloader;
import com.galvetro.social.feature.posts.model.GrantFilePermissions;
import com.galvetro.social.util.ExecutionSchedulers;

import javax.inject.Inject;

import rx.Subscription;

import timber.log.Timber;

/**
 * Opened from a push that GalveTroLoginActivity forwards (its extras carry "artist_uuid"): the
 * reminder that a scheduled Instagram post is due, since Instagram takes no posts through the
 * API. It downloads the post's image ("image_url"), copies its text ("message_text") for pasting,
 * and hands the image to Instagram, or to the apps that share images when Instagram is missing.
 * A push without an image opens the app as the launcher does.
 */
public class PushActivity extends AppCompatActivity {
    /**
     * Instagram is tried first, and the share falls back to a chooser when it is missing.
     */
    static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    @Inject FileDownloader fileDownloader;
    @Inject GrantFilePermissions grantFilePermissions;
    @Inject ExecutionSchedulers executionSchedulers;

    private Subscription subscription;

    public static Intent createIntent(Context context, Bundle extras) {
        return new Intent(context, PushActivity.class).putExtras(extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalveTroApplication.getAppComponent().inject(this);

        String imageUrl = getIntent().getStringExtra("image_url");
        // Without an image the screen forwards to the login screen and finishes, so it stays out
        // of the back stack.
        if (imageUrl == null) {
            startActivity(new Intent(this, GalveTroLoginActivity.class));
            finish();
            return;
        }
        setContentView(new ProgressBar(this));
        subscription = fileDownloader.download(imageUrl)
                .observeOn(executionSchedulers.uiScheduler())
                .subscribe(this::share, throwable -> {
                    Timber.e(throwable, "Could not download the post's image");
                    Toast.makeText(this, R.string.push_download_failed, Toast.LENGTH_LONG).show();
                    finish();
                });
    }

    @Override
    protected void onDestroy() {
        // The subscription is null when onCreate returned early. Unsubscribing keeps a download
        // that finishes late from starting a share.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void share(Uri image) {
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, image)
                .setPackage(INSTAGRAM_PACKAGE);
        // When no Instagram activity resolves, the package is cleared and a chooser opens instead.
        if (share.resolveActivity(getPackageManager()) == null) {
            share.setPackage(null);
        }
        String text = getIntent().getStringExtra("message_text");
        if (text != null) {
            share.putExtra(Intent.EXTRA_TEXT, text);
            // The text is copied for pasting as well as sent as EXTRA_TEXT.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), text));
            Toast.makeText(this, R.string.push_caption_copied, Toast.LENGTH_LONG).show();
        }
        // The receiving app is given access to the downloaded image before it starts.
        grantFilePermissions.grant(this, share, image);
        startActivity(share.getPackage() != null ? share : Intent.createChooser(share, getString(R.string.push_share_title)));
        // The screen finishes once the share is handed off, whichever app receives it.
        finish();
    }
}
