/*
 * Contract for a form that binds views, validates its input and produces an XModel.
 */
package com.raldania.gongchengbing.gcb.model;

import android.view.View;

public interface XForm {

    XModel getModel();

    boolean isValid();

    void bindViews(View... views);
}
