/*
 * Fetches the Android version record over HTTP through XOkGo and sends it to an
 * AbstractUpdateCallBack. A record that is missing or has an empty version goes to the callback's
 * onError. A parsed record reaches update only when NeedUpdate is true. One shared instance is
 * created lazily under the class lock.
 */
package com.raldania.gongchengbing.gcb.source.appversion;

import com.raldania.gongchengbing.gcb.http.ApiAbsCallBack;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.ApiResult;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.XOkGo;
import com.raldania.library.utils.XString;

public class VersionSync {
	private static VersionSync instance;

	static String URL = "https://i.app.example/app-version?app_type=android";

	public static synchronized VersionSync singleton() {
		if (instance == null) {
			instance = new VersionSync();
		}

		return instance;
	}

	public void start(final AbstractUpdateCallBack updateInterface) {
		XApiCallBack<AppVersion> callBack = new XApiCallBack<AppVersion>() {
			@Override
			public void onSuccess(AppVersion appVersion) {
				if (appVersion.NeedUpdate()) {
					updateInterface.update(appVersion);
				}
			}
		};

		// The same URL string is passed both as the request address and as the third argument.
		XOkGo.get(URL, null, URL, 7200L).execute(new ApiAbsCallBack<AppVersion>(callBack) {
			@Override
			public void onSuccess(ApiResult apiResult) {
				AppVersion appVersion = apiResult.GetResponseResult(AppVersion.class);
				if (appVersion == null || XString.IsEmpty(appVersion.version)) {
					callBack.onError(ApiError.getEmptyError());
				} else {
					callBack.onSuccess(appVersion);
				}
			}
		});
	}
}
