/*
 * Holds integer identifiers for views and menu items, which code passes to lookups to reach
 * widgets. These include the save and upload buttons, the filename field, progress bars, list and
 * grid views, node name and image views, and the auth web view.
 */
package io.filepicker;

public final class R$id {
    /**
     * Same name as the string constant action_logout but a different value, 2131296294 against
     * 2131755053. Passing one where the other is expected looks up the wrong resource.
     */
    public static final int action_logout = 2131296294;
    public static final int btnSave = 2131296335;
    public static final int btnUploadFiles = 2131296336;
    public static final int container = 2131296373;
    public static final int emptylistView = 2131296432;
    public static final int etFilename = 2131296446;
    public static final int exportForm = 2131296452;
    public static final int fileType = 2131296454;
    public static final int fpProgressBar = 2131296464;
    public static final int gridView = 2131296473;
    public static final int imageFolder = 2131296508;
    public static final int imageNode = 2131296509;
    public static final int listView = 2131296542;
    public static final int progressBar = 2131296641;
    public static final int progressBarAuth = 2131296642;
    public static final int progressBarNode = 2131296643;
    public static final int tvFolderName = 2131296833;
    public static final int tvNodeName = 2131296834;
    public static final int textView = 2131296772;
    public static final int thumbNode = 2131296779;
    public static final int webViewAuth = 2131296847;
}
