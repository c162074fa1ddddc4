/*
 * Carries a starting gender into the gender picker and receives the confirmed choice through an
 * overridable onClick.
 */
package com.raldania.gongchengbing.user.element;

public abstract class GenderCallback {
    String gender;

    public String getGender() {
        return gender;
    }

    public GenderCallback(String gender) {
        this.gender = gender;
    }

    public void onClick(String gender) {

    }
}
