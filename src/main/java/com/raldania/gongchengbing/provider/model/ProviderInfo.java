package com.raldania.gongchengbing.provider.model;

/**
 * Contact block of a provider or member page: contact name, phone and, for a provider, the
 * provider itself. It is passed to ProviderInfoFragment as JSON, hence the bean accessors.
 */
public class ProviderInfo {
    private String contact;
    private String phone;
    private Provider provider;

    public ProviderInfo() {
    }

    /**
     * The flag and the number are accepted for the callers' sake; nothing reads them.
     */
    public ProviderInfo(String contact, String phone, Provider provider, boolean flag, int number) {
        this.contact = contact;
        this.phone = phone;
        this.provider = provider;
    }

    public boolean hasProvider() {
        return provider != null;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Provider getProvider() {
        return provider;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }
}
