package com.raldania.gongchengbing.gcb.model;

/**
 * An id paired with a text, e.g. a price unit or a picked area. Two of them are equal when their
 * values are equal, whatever the ids.
 */
public class IntString {
    private int id;
    private String value;

    public IntString() {
    }

    public IntString(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IntString)) return false;
        IntString other = (IntString) o;
        return value == null ? other.value == null : value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }
}
