package com.raldania.gongchengbing.pm.model;

import com.raldania.gongchengbing.gcb.http.XApiCallBack;

/**
 * Callback that carries the message it was made for, so result handlers can reach it through
 * getPm.
 */
public abstract class PmApiCallBack extends XApiCallBack<Pm> {
    protected Pm pm;

    public PmApiCallBack(Pm pm) {
        this.pm = pm;
    }

    protected Pm getPm() {
        return this.pm;
    }


}
