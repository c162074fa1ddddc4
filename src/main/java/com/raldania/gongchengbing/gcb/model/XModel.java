/*
 * Base model whose id and times default to 0 and empty strings unless a subclass overrides them.
 */
package com.raldania.gongchengbing.gcb.model;

public abstract class XModel {
    public int GetId() {return 0;}

    public String GetAddTime() {return "";}

    public String GetModifyTime() {return "";}
}
