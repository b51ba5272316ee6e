package com.mivilor.voicelock;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
