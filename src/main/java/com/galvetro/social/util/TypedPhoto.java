package com.galvetro.social.util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * A photo to upload, sent as it is as the body of GalveTroApiInterface.uploadImage. mimeType is its
 * media type, such as "image/jpeg", which the upload also sends as the Content-Type header.
 */
public class TypedPhoto extends RequestBody {
    public final String mimeType;
    public final long contentLength;
    private final byte[] bytes;

    public TypedPhoto(String mimeType, byte[] bytes) {
        this.mimeType = mimeType;
        // The array is kept, not copied; later changes to its contents are what gets sent.
        this.bytes = bytes;
        this.contentLength = bytes.length;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mimeType);
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes the whole array on every call, so the body can be sent again.
        sink.write(bytes);
    }
}
