package com.raldania.gongchengbing.tenant.model;

/**
 * How a tenant's state is shown in "my tenants": label, dot colour and whether sharing is offered.
 */
public class TenantStatus {
    private String text;
    private int color;
    private boolean showShare;

    public TenantStatus(String text, int color, boolean showShare) {
        this.text = text;
        this.color = color;
        this.showShare = showShare;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    public boolean isShowShare() {
        return showShare;
    }
}
