package com.Jaldato.yogaclassforbeginners;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
