/*
 * Plain holder of an artist list; callers read the field directly.
 */
package com.galvetro.social.feature.account.model;

import java.util.List;

public class Artists {
    public List<Artist> artists;
}
