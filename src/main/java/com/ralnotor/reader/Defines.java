package com.ralnotor.reader;

public class Defines {

    /** The settings section that holds the app's texts. */
    public static final String LANG = "en";
}
