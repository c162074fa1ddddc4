/*
 * Callbacks for the five actions chosen from the tenant action popup.
 */
package com.raldania.gongchengbing.tenant.element;

public interface TenantActionInterface {
    void edit();
    void refresh();
    void unshelve();
    void shelve();
    void contactService();
}
