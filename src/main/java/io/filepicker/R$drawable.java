/*
 * Holds integer identifiers for image resources: cloud-storage and service icons, plus glyph icons
 * for film, camera, file, open folder, thumbnails, email and other sources. Code passes these to
 * image lookups or view setters.
 */
package io.filepicker;

public final class R$drawable {
    public static final int evernote = 2131230898;
    public static final int gdrive = 2131230899;
    public static final int glyphicons_008_film = 2131230900;
    public static final int glyphicons_011_camera = 2131230901;
    public static final int glyphicons_036_file = 2131230902;
    public static final int glyphicons_144_folder_open = 2131230903;
    public static final int glyphicons_154_show_big_thumbnails = 2131230904;
    public static final int glyphicons_361_dropbox = 2131230905;
    public static final int glyphicons_366_picasa = 2131230906;
    public static final int glyphicons_381_github = 2131230907;
    public static final int glyphicons_390_facebook = 2131230908;
    public static final int glyphicons_395_flickr = 2131230909;
    public static final int glyphicons_399_email = 2131230910;
    public static final int instagram = 2131230979;
    public static final int onedrive = 2131231008;
    public static final int select = 2131231014;
    /**
     * This entry's value is lower than several above it, so code must not assume values grow down
     * the list.
     */
    public static final int ic_amazon_cloud_drive = 2131230913;
}
