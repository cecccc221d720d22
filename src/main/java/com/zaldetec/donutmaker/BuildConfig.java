package com.zaldetec.donutmaker;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
