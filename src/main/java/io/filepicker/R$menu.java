/*
 * Holds the identifier used to inflate the picker's options menu.
 */
package io.filepicker;

public final class R$menu {
    public static final int filepicker = 2131492864;
}
