/*
 * Loads and saves an email and password pair in the private registration preferences, reached
 * through Manager's application context, so Manager needs its Reader set first.
 */
package com.ralnotor.reader.ui.components.views.registration;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnotor.reader.ui.components.Manager;

/** The stored registration: null where none is stored. */
public class RegistrationInfo {

    public String email;
    public String password;

    public static SharedPreferences preferences() {
        return Manager.getInstance().getApplicationContext().getSharedPreferences("registration", Context.MODE_PRIVATE);
    }

    public void load() {
        SharedPreferences settings = preferences();
        email = settings.getString("email", null);
        password = settings.getString("password", null);
    }

    public void save() {
        // commit writes synchronously, so a load right after save sees the new values.
        preferences().edit().putString("email", email).putString("password", password).commit();
    }
}
