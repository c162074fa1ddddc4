/*
 * Binds two EditText views as phone and password inputs and copies their text into one Auth model;
 * isValid must run before getModel, which throws otherwise.
 */
package com.raldania.gongchengbing.auth.from;

import android.view.View;
import android.widget.EditText;

import com.raldania.gongchengbing.auth.model.Auth;
import com.raldania.gongchengbing.gcb.model.XForm;

public class LoginForm implements XForm {
    /**
     * Set by isValid and never cleared, so a single call unlocks getModel for the life of the
     * form.
     */
    private boolean isValid;
    private Auth user = new Auth();
    private EditText username;
    private EditText password;

    @Override
    public void bindViews(View... views) {
        // Order matters: views[0] is read as the phone field and views[1] as the password; passing
        // fewer than two views throws.
        username = (EditText) views[0];
        password = (EditText) views[1];
    }

    @Override
    public Auth getModel( ) {
        if (!isValid) throw new RuntimeException("must call isValid");
        return user;
    }

    @Override
    public boolean isValid( ) {
        isValid = true;
        String userName = username.getText().toString();
        String pass = password.getText().toString();
        user.setPassword(pass);
        user.setPhone(userName);
        return true;
    }
}
