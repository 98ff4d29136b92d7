package com.galvetro.social.feature.tutorial.model;

/**
 * Resource ids for one tutorial page. An iconRes of 0 or less leaves the layout's image unchanged.
 */
public class Tutorial$Page {
    public int titleRes;
    public int subtitleRes;
    public int messageRes;
    public int iconRes;

    Tutorial$Page(int titleRes, int subtitleRes, int messageRes, int iconRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.iconRes = iconRes;
        this.subtitleRes = subtitleRes;
    }
}
