/*
 * Builds the registration form in code. On a click with both fields filled, it saves them through
 * RegistrationInfo and sends the Reader back to its default link. Two static flags report state to
 * other code: whether the last click found an empty field, and whether an attached view was opened
 * as required.
 */
package com.ralnotor.reader.ui.components.views.registration;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralnotor.reader.ui.components.Manager;
import com.ralnotor.reader.utils.Config;

/** The registration screen: email, password and a button that stores them. */
public class RegistrationView extends LinearLayout implements View.OnClickListener {

    /**
     * Static, so they hold the state of whichever view set them last, not of one instance.
     */
    private static boolean registrationError;
    private static boolean registrationRequired;
    private final boolean required;
    private final EditText email;
    private final EditText password;

    public RegistrationView(Context context, boolean required) {
        super(context);
        this.required = required;
        setOrientation(VERTICAL);
        email = new EditText(context);
        email.setHint("Email");
        password = new EditText(context);
        password.setHint("Password");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button button = new Button(context);
        button.setText("Register");
        button.setOnClickListener(this);
        addView(email);
        addView(password);
        addView(button);
    }

    public static boolean isRegistrationError() {
        return registrationError;
    }

    public static boolean isRegistrationRequired() {
        return registrationRequired;
    }

    public void onClick(View v) {
        registrationError = false;
        // Every empty field gets its own error mark before the click gives up, e.g. both fields
        // when both are blank.
        for (EditText field : new EditText[] {email, password}) {
            if (field.getText().length() == 0) {
                field.setError("Required");
                registrationError = true;
            }
        }
        if (registrationError) {
            return;
        }
        RegistrationInfo info = new RegistrationInfo();
        info.email = email.getText().toString();
        info.password = password.getText().toString();
        info.save();
        // Replacing the content with the browser detaches this view, which clears
        // registrationRequired.
        Manager.getInstance().jump(Config.getDefaultLink());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set only while the view is shown, so a view built with required true counts only once it
        // is attached.
        registrationRequired = required;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        registrationRequired = false;
    }
}
