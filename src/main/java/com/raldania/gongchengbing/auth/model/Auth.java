/*
 * Holds sign-in and sign-up input (phone, password, SMS code) plus two flags, and checks that
 * input. isQuickSign picks whether the code or the password is checked, and isTimerStop gates
 * requesting a new code.
 */
package com.raldania.gongchengbing.auth.model;

import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.user.model.UserProfile;
import com.raldania.library.utils.XString;

public class Auth extends XModel {
    private String phone;
    private String password;
    private UserProfile userProfile;
    private String code;
    /**
     * Starts true, so a code can be requested at once; canGetCode reads it.
     */
    private boolean isTimerStop = true;
    private boolean isQuickSign = false;
    private int id;

    public boolean isTimerStop( ) {
        return isTimerStop;
    }

    /**
     * Empties only the password and code; the phone and profile stay.
     */
    public void clear( ) {
        password = "";
        code = "";
    }

    public String getPhone( ) {
        return phone;
    }

    public void setPhone(String phone) {
        // The phone is trimmed before it is stored, and a null argument throws
        // NullPointerException.
        this.phone = phone.trim();
    }

    public String getPassword( ) {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode( ) {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isPhoneValid( ) {
        return XString.isMobileNO(phone);
    }

    public boolean isCodeValid( ) {
        return !XString.IsEmpty(code);
    }

    public boolean isPasswordValid( ) {
        return XString.passwordIsRight(password);
    }

    public boolean isValid( ) {
        if (isQuickSign) {
            return isPhoneValid() && isCodeValid();
        }
        return isPhoneValid() && isPasswordValid();
    }

    /**
     * Looser than isValid: a password login needs the password only to be non-empty, not to pass
     * passwordIsRight, while quick sign checks the same as isValid.
     */
    public boolean isLoginValid( ) {
        if (isQuickSign) {
            return isPhoneValid() && isCodeValid();
        }
        return isPhoneValid() && !XString.IsEmpty(password);
    }

    public void setTimerStop(boolean timerStop) {
        isTimerStop = timerStop;
    }

    /**
     * False while isTimerStop is false or while the phone fails isMobileNO.
     */
    public boolean canGetCode( ) {
        return isPhoneValid() && isTimerStop;
    }

    public boolean isQuickSign( ) {
        return isQuickSign;
    }

    public void setQuickSign(boolean quickSign) {
        isQuickSign = quickSign;
    }

    @Override
    public int GetId( ) {
        return id;
    }

    public UserProfile getUserProfile( ) {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
