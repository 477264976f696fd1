/*
 * Keeps one shared reference to the running Reader, set in Reader.onCreate, so other code can
 * reach its application context or switch its screen to the browser.
 */
package com.ralnotor.reader.ui.components;

import android.content.Context;

import com.ralnotor.reader.Reader;

/** Knows the running Reader. */
public class Manager {

    private static final Manager instance = new Manager();
    private Reader context;

    public static Manager getInstance() {
        return instance;
    }

    public void setContext(Reader context) {
        this.context = context;
    }

    public Reader getContext() {
        return context;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    /** Makes the Reader show the link in its browser. */
    public void jump(String link) {
        // Requires setContext first; the browser replaces whatever view is shown, such as a
        // RegistrationView.
        context.setContentView(context.browser);
        context.browser.loadUrl(link);
    }
}
