/*
 * Gives the user module's repository, a new UserApi on every call.
 */
package com.raldania.gongchengbing.user;

import com.raldania.gongchengbing.user.model.UserApi;
import com.raldania.gongchengbing.user.model.UserRepo;

/**
 * <p>用户模块
 */

public class UserIndex {

	public static UserRepo getRepo() {
		return new UserApi();
	}
}
