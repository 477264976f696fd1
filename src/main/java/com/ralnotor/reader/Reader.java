/*
 * Starts the app: onCreate registers the activity with Manager and loads the configured default
 * link into a WebView. isUpdated checks a stored update marker, and registration replaces the
 * screen with a RegistrationView.
 */
package com.ralnotor.reader;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.ralnotor.reader.ui.components.Manager;
import com.ralnotor.reader.ui.components.views.registration.RegistrationView;
import com.ralnotor.reader.utils.Config;

public class Reader extends Activity {

    public Handler handler;
    public WebView browser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        browser = new WebView(this);
        Manager.getInstance().setContext(this);
        // Runs last because jump reads both the Manager's context and this.browser, and either one
        // unset would throw a NullPointerException.
        Manager.getInstance().jump(Config.getDefaultLink());
    }

    /** Whether an update of the content has been recorded (CDSUtil.saveState). */
    public static boolean isUpdated() {
        return Manager.getInstance().getApplicationContext().getSharedPreferences("last_update_status", MODE_PRIVATE).contains("date");
    }

    public void registration(boolean required, int reason) {
        setContentView(new RegistrationView(this, required));
    }
}
