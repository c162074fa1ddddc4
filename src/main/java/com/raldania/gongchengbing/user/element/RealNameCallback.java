package com.raldania.gongchengbing.user.element;

/**
 * Holds the names shown when a name dialog opens and receives the names entered.
 */
public abstract class RealNameCallback {
    String firstName;
    String lastName;

    public RealNameCallback(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Called with the entered names when OK is pressed; lastName is null from the nick-name dialog.
     */
    public abstract void onClick(String firstName, String lastName);
}
