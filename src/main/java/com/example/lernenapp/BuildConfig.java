package com.example.lernenapp;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
