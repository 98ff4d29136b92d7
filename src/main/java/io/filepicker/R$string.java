/*
 * Holds integer identifiers for text resources: messages, labels and errors. Code resolves them to
 * localized text through resource lookups rather than using the numbers directly.
 */
package io.filepicker;

public final class R$string {
    public static final int action_logout = 2131755053;
    public static final int apikey_missing = 2131755056;
    public static final int camera_not_found = 2131755060;
    public static final int empty_list_text = 2131755112;
    public static final int error_connection = 2131755121;
    public static final int error_unexpected = 2131755131;
    /**
     * Though named as a duration, this is a string resource, so a string lookup returns text that
     * must be parsed before use as a number.
     */
    public static final int file_picker_animation_duration = 2131755139;
    public static final int filename = 2131755140;
    public static final int override = 2131755253;
    public static final int save = 2131755290;
    public static final int saving_file = 2131755292;
    public static final int title_activity_content= 2131755356;
    public static final int uploading_image = 2131755403;
    public static final int upload = 2131755402;
    public static final int error_invalid_file = 2131755122;
    public static final int error_authorization = 2131755118;
}
