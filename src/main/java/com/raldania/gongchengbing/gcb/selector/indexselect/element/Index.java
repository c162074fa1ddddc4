/*
 * Entry in the side index column: the key text shown and the main-list position to scroll to when
 * it is tapped.
 */
package com.raldania.gongchengbing.gcb.selector.indexselect.element;

public class Index {
    private String name;
    private int desPos;

    public int getDesPos() {
        return desPos;
    }

    public void setDesPos(int desPos) {
        this.desPos = desPos;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
