package com.google.android.gms.tagmanager;

import java.util.Map;

/**
 * Stand-in for Google Tag Manager's CustomTagProvider, part of a tag service that is not rebuilt
 * here: the interface a custom tag implements, handed each event's values by whoever fires it.
 */
public interface CustomTagProvider {
    void execute(Map<String, Object> map);
}
