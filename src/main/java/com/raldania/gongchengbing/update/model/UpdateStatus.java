/*
 * Keeps one lazily created shared instance whose downloading flag starts false and is read and set
 * by callers to track whether an app download is under way.
 */
package com.raldania.gongchengbing.update.model;

/**
 * <p>记录当前是否处于下载应用的状态
 */

public class UpdateStatus {

	private static UpdateStatus status;

	public boolean isDownloading() {
		return downloading;
	}

	public void setDownloading(boolean downloading) {
		this.downloading = downloading;
	}

	private boolean downloading = false;

	public static UpdateStatus getInstance() {
		if (status == null) {
			status = new UpdateStatus();
		}
		return status;
	}
}
