package io.filepicker;

import android.net.Uri;

import io.filepicker.models.FPFile;

/**
 * Stand-in for the Filepicker SDK's upload callback (see Filepicker): progress in percent, then
 * the stored file or the error.
 */
public interface FilepickerCallback {
    void onFileUploadProgress(Uri fileUri, float progressPercent);

    void onFileUploadSuccess(FPFile fpFile);

    void onFileUploadError(Throwable error);
}
