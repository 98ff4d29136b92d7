/*
 * Holds the fixed list of onboarding pages as resource ids for each page's title, subtitle,
 * message and image. The array's order and length decide which page the pager shows at each
 * position and which one counts as the last.
 */
package com.galvetro.social.feature.tutorial.model;

import com.galvetro.social.R;

public class Tutorial {

    /**
     * Index is the page position: with three entries the positions are 0, 1 and 2, and position 2
     * is treated as the last page.
     */
    public static Page[] pages = {
            new Page(R.string.tutorial_title_01, R.string.tutorial_subtitle_01, R.string.tutorial_msg_01,  R.drawable.tutorial_1),
            new Page(R.string.tutorial_title_02, R.string.tutorial_subtitle_02, R.string.tutorial_msg_02,  R.drawable.tutorial_2),
            new Page(R.string.tutorial_title_04, R.string.tutorial_subtitle_04, R.string.tutorial_msg_04,  R.drawable.tutorial_4)
    };

    public static class Page {
        public int titleRes;
        public int subtitleRes;
        public int messageRes;
        public int iconRes;

        /**
         * Arguments come in title, subtitle, message, icon order; each is stored in its matching
         * field whatever the order of the assignments.
         */
        Page(int titleRes, int subtitleRes, int messageRes, int iconRes) {
            this.titleRes = titleRes;
            this.messageRes = messageRes;
            this.iconRes = iconRes;
            this.subtitleRes = subtitleRes;
        }
    }
}
