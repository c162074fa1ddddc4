/*
 * A node in a tree of selectable items with an id, a title and a child array, which the selector
 * reads through SelectorDataInterface.
 */
package com.raldania.gongchengbing.gcb.source.resource.model;

import com.raldania.gongchengbing.gcb.selector.SelectorDataInterface;

public class ResourceItem implements SelectorDataInterface {
    int id;
    String title;
    int guidance_price;
    String full_letter;
    ResourceItem[] children;

    public ResourceItem() {
    }

    /**
     * Leaves guidance_price at 0 and full_letter null, and stores c as given.
     */
    public ResourceItem(int id, String title, ResourceItem[] c) {
        this.id = id;
        this.title = title;
        this.children = c;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getTitle() {
        // Returns the title with surrounding whitespace removed, so title must be non-null here;
        // the helper methods in this package read the raw field without trimming it.
        return title.trim();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGuidance_price() {
        return guidance_price;
    }

    public void setGuidance_price(int guidance_price) {
        this.guidance_price = guidance_price;
    }

    @Override
    public ResourceItem[] getChildren() {
        return children;
    }

    public void setChildren(ResourceItem[] children) {
        this.children = children;
    }

    public String getFull_letter() {
        return full_letter;
    }

    public void setFull_letter(String full_letter) {
        this.full_letter = full_letter;
    }

    /**
     * Searches only the top level: when src holds items with ids 1 and 2, id 2 returns the second
     * item's children, while an unmatched id or a null src returns null.
     */
    public static ResourceItem[] getByFirstId(int id, ResourceItem[] src) {
        if (src != null) {
            for (ResourceItem v : src) {
                if (v.getId() == id) {
                    return v.getChildren();
                }
            }
        }
        return null;
    }
}
