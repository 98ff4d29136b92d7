/*
 * Holds integer identifiers for layouts that are inflated to build the picker, auth, export and
 * nodes screens and node rows.
 */
package io.filepicker;

public final class R$layout {
    public static final int activity_filepicker = 2131427357;
    public static final int thumbnail_item_image_named_image = 2131427470;
    public static final int thumbnail_item_node = 2131427471;
    public static final int fragment_auth = 2131427394;
    public static final int fragment_export = 2131427397;
    public static final int fragment_nodes = 2131427399;
    public static final int list_item_node = 2131427421;
    public static final int nodes_lists = 2131427437;
}
