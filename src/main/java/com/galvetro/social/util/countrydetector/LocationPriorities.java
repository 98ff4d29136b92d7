package com.galvetro.social.util.countrydetector;

import java.util.Arrays;
import java.util.List;

/**
 * The weight of each GalveTroLocation module's vote, by index: 0 the SIM, 1 the locale, 2 the
 * mobile network and 3 the IP lookup. The SIM and the network tell where the phone is registered,
 * so they outweigh the locale, which the user picks, and the IP lookup, which a proxy can move.
 */
public class LocationPriorities {
    /**
     * The order must match the modules' index order. Arrays.asList gives a fixed-size list, so add
     * and remove throw.
     */
    public final List<Priority> priorities = Arrays.asList(
            Priority.parse("3"), Priority.parse("1"), Priority.parse("2"), Priority.parse("1"));
}
