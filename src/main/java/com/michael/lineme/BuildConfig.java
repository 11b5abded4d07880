package com.michael.lineme;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
