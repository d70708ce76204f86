package com.bribeZo.messages;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
