/*
 * Event passed to DownloadActivity over the bus. downloadType says which download it belongs to,
 * and only APK_DOWNLOAD is handled there. downloadStatus holds one of the four status constants,
 * and progress feeds the download view.
 */
package com.raldania.gongchengbing.update.model;

public class DownloadMessage {

	/**
	 * apk 更新下载
	 */
	public static final String APK_DOWNLOAD = "download_apk";

	/**
	 * 开始下载
	 */
	public static final int DOWNLOAD_START = 1;

	/**
	 * 下载中
	 */
	public static final int DOWNLOADING = 2;

	/**
	 * apk下载成功
	 */
	public static final int DOWNLOAD_SUCCESS = 3;
	/**
	 * 下载失败
	 */
	public static final int DOWNLOAD_FAILED = 4;

	//包类型 主要用以区分是版本更新下载还是其它下载
	private String downloadType;
	//下载进度
	private int progress;
	//下载状态
	private int downloadStatus;
	//是否强制更新
	private boolean forceUpdate;

	public String getDownloadType() {
		return downloadType;
	}

	public void setDownloadType(String downloadType) {
		this.downloadType = downloadType;
	}

	/**
	 * DownloadActivity passes this value unchanged to the download view's updateProgress for
	 * DOWNLOADING messages.
	 */
	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	/**
	 * Expected to hold DOWNLOAD_START, DOWNLOADING, DOWNLOAD_SUCCESS or DOWNLOAD_FAILED; any other
	 * value is ignored by DownloadActivity.
	 */
	public int getDownloadStatus() {
		return downloadStatus;
	}

	public void setDownloadStatus(int downloadStatus) {
		this.downloadStatus = downloadStatus;
	}

	public boolean isForceUpdate() {
		return forceUpdate;
	}

	public void setForceUpdate(boolean forceUpdate) {
		this.forceUpdate = forceUpdate;
	}
}
