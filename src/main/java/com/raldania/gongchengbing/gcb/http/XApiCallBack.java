/*
 * Base listener for API calls with empty start and success hooks. By default, an error with code
 * PERMISSION_DENIED shows the not-logged-in dialog on the last alive activity, and other codes are
 * ignored.
 */
package com.raldania.gongchengbing.gcb.http;

import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.gcb.dailog.DialogNotLogin;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.gcb.model.XModel;

public abstract class XApiCallBack<T extends XModel> {

    public void onStart() {

    }

    public void onSuccess(T t) {

    }

    public void onSuccess(ListXModel<T> t) {

    }


    /**
     * Subclasses that override this need to call super to keep the login prompt.
     */
    public void onError(ApiError error) {
        switch (error.getCode()) {
            case ApiResult.PERMISSION_DENIED:
                DialogNotLogin.newAndShow(App.getInstance().getAliveLastActivity());
                break;
        }
    }
}
