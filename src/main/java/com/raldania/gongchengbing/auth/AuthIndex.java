/*
 * Hands out the Auth data repository as a new AuthApi on every call, so callers never share one
 * instance.
 */
package com.raldania.gongchengbing.auth;

import com.raldania.gongchengbing.auth.model.AuthApi;
import com.raldania.gongchengbing.auth.model.AuthRepo;

public class AuthIndex {
    /**
     * 获取Auth的数据仓库
     */
    public static AuthRepo getRepo() {
        return new AuthApi();
    }
}
