/*
 * Hands out a new AlertDialog builder bound to the given context on each call.
 */
package com.ralnotor.reader.views;

import android.app.AlertDialog;
import android.content.Context;

public class AlertFactory {

    public static AlertDialog.Builder getFactory(Context context) {
        return new AlertDialog.Builder(context);
    }
}
