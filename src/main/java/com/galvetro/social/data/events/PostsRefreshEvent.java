package com.galvetro.social.data.events;

/**
 * Lets the feed know that its posts may need to be refreshed
 */
public class PostsRefreshEvent implements RxBusEvent {
}
