/*
 * Receives the course of one APK download from UpdateApi.getNewApk: start, whole-number progress,
 * then either success with the file or an error.
 */
package com.raldania.gongchengbing.update.model;

import java.io.File;

/**
 * <p>版本更新
 */

public interface SimpleDownloadCallback {

	void onStart();

	void onSuccess(int progress, File file);

	void downloadProgress(int progress);

	void onError();
}
