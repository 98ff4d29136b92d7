/*
 * Holds integer identifiers for color resources, which code passes to Android lookups to get
 * actual colors.
 */
package io.filepicker;

public final class R$color {
    public static final int background_dark = 2131099677;
    public static final int light_gray = 2131099787;
    public static final int primary_text = 2131099855;
    public static final int white = 2131099912;
    public static final int blue = 2131099689;
    public static final int yellow = 2131099913;
}
