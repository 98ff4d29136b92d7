/*
 * Holds the history posts of one response; the list stays null until assigned.
 */
package com.galvetro.social.feature.history.model;

import java.util.List;

public class HistoryResponse {
    public List<HistoryPost> posts;
}
