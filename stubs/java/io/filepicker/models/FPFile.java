package io.filepicker.models;

/**
 * Stand-in for the Filepicker SDK's FPFile (see io.filepicker.Filepicker): the stored file's url.
 */
public class FPFile {
    private final String url;

    public FPFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
