package com.raldania.gongchengbing.gcb.selector.tagtabselector;

/**
 * One tag of a tag selector: the category id it selects, a value and the text on the button.
 */
public class TagData {
    private int id;
    private String value;
    private String text;

    public TagData(int id, String value, String text) {
        this.id = id;
        this.value = value;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
