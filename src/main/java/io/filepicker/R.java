package io.filepicker;

public final class R {
}
