/*
 * Marker event with no data; subscribers react only to its type.
 */
package com.galvetro.social.data.events;

public class HistoryPostsRefreshEvent implements RxBusEvent {
}
