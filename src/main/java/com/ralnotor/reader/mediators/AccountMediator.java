/*
 * Erases every stored registration value by clearing the registration preferences file and
 * committing synchronously.
 */
package com.ralnotor.reader.mediators;

import com.ralnotor.reader.ui.components.views.registration.RegistrationInfo;

public class AccountMediator {

    public static void clearRegistrationData() {
        RegistrationInfo.preferences().edit().clear().commit();
    }
}
