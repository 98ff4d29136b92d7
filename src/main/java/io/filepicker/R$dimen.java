/*
 * Holds integer identifiers for dimension resources: margins, paddings, elevation, list-row sizes
 * and text sizes. The numbers are only keys. The actual sizes come from resource lookups at run
 * time, so changing a value here does not resize anything.
 */
package io.filepicker;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131165258;
    public static final int activity_vertical_margin = 2131165259;
    public static final int elevation_default = 2131165333;
    public static final int padding_large = 2131165423;
    public static final int padding_medium = 2131165424;
    public static final int padding_micro = 2131165425;
    public static final int padding_provider_icon = 2131165426;
    public static final int padding_providers_list = 2131165427;
    public static final int padding_small = 2131165428;
    public static final int padding_xsmall = 2131165429;
    /**
     * These five entries size a single-line list row with an icon: the icon image, row height,
     * horizontal and vertical padding, and text size.
     */
    public static final int single_line_icon_image = 2131165443;
    public static final int single_line_icon_list_height = 2131165444;
    public static final int single_line_icon_list_padding_horizontal = 2131165445;
    public static final int single_line_icon_list_padding_vertical = 2131165446;
    public static final int single_line_icon_list_text_size = 2131165447;
    /**
     * The size names run from micro through xxxlarge, but the constants' values carry no size and
     * cannot be compared to rank them.
     */
    public static final int text_size_large = 2131165450;
    public static final int text_size_medium = 2131165451;
    public static final int text_size_micro = 2131165452;
    public static final int text_size_normal = 2131165453;
    public static final int text_size_small = 2131165455;
    public static final int text_size_xlarge = 2131165457;
    public static final int text_size_xxxlarge = 2131165458;
}
