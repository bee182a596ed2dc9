package com.telrilin.projectx.api.config;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.protocol.config.VersionMeta;

import java.util.ArrayList;

/**
 * One chapter's download: its state, its progress (in percent, from the bytes each package
 * reports) and the packages it waits for. A chapter with files already on the device starts
 * COMPLITED, one without AVAILABLE; ConfigManager.startDownload moves it to IN_PROGRESS, and it
 * ends COMPLITED, or INTERRUPTED when the download stopped short (it can be resumed).
 */
public class ChapterHandler extends ProgressTracker {
	public enum DownloadStatus {
		AVAILABLE, IN_PROGRESS, INTERRUPTED, COMPLITED
	}

	public final String chapterId;
	public DownloadStatus downloadStatus;
	/** Whether the chapter has files on the device. */
	public boolean downloaded;
	/** Whether the chapter could be played from the files an interrupted download left. */
	public boolean partiallyPlayable;
	/** Whether the chapter was already on the device when this handler was made. */
	public boolean cached;
	public long startTime;
	public int progressPercent;
	/** Also told of this download's progress (the loading screen's tracker). */
	public ProgressTracker progressListener;
	/** The packages this handler downloads itself. */
	final ArrayList<VersionMeta> dependencies = new ArrayList<>();
	/** Handlers whose chapters wait for packages this one downloads. */
	final ArrayList<ChapterHandler> attached = new ArrayList<>();

	public ChapterHandler(String chapterId) {
		this.chapterId = chapterId;
		downloaded = cached = ConfigManager.hasZipEntries(chapterId);
		downloadStatus = downloaded ? DownloadStatus.COMPLITED : DownloadStatus.AVAILABLE;
	}

	/** Lets handler follow this download: it is told of the progress and the end too. */
	final void attachTo(ChapterHandler handler) {
		if (handler != this && !attached.contains(handler)) attached.add(handler);
	}

	@Override
	void setTotal(int total) {
		super.setTotal(total);
		lastPercent = 0;
		accumulated = 0;
		progressPercent = 0;
		if (progressListener != null) progressListener.setTotal(total);
	}

	@Override
	public void accept(int progress) {
		super.accept(progress);
		if (progressListener != null) progressListener.accept(progress);
		for (int i = 0; i < attached.size(); i++) attached.get(i).accept(progress);
	}

	@Override
	protected void onProgress(int percent) {
		progressPercent = percent;
	}

	/** The download ended with every package in place. */
	@Override
	void complete() {
		super.complete();
		downloaded = true;
		downloadStatus = DownloadStatus.COMPLITED;
		dependencies.clear();
		if (progressListener != null) progressListener.complete();
		progressListener = null;
		endAttached(true);
	}

	/** The download stopped before every package was in place. */
	@Override
	void finish() {
		super.finish();
		downloadStatus = downloaded ? DownloadStatus.COMPLITED : DownloadStatus.INTERRUPTED;
		if (progressListener != null) progressListener.finish();
		progressListener = null;
		endAttached(false);
	}

	private void endAttached(boolean completed) {
		ArrayList<ChapterHandler> handlers = new ArrayList<>(attached);
		attached.clear();
		for (ChapterHandler handler : handlers) {
			if (handler.downloadStatus != DownloadStatus.IN_PROGRESS) continue;
			if (completed) handler.complete();
			else handler.finish();
		}
	}

	/** Starts downloading the chapter (or resumes it); nothing happens while a download runs. */
	public void download() {
		AppCore.getService(ConfigApi.class).chapterLoader.startDownload(null, chapterId, this);
	}

	/** Loads the chapter, downloading what is missing first, and starts it. */
	public void play() {
		AppCore.getService(ChapterApi2.class).loadChapter(chapterId, null, progressListener);
	}

	/** Goes on after the player agreed to a download the chapter needs. */
	public void proceed() {
		play();
	}

	@Override
	public String toString() {
		return chapterId + " " + downloadStatus + " " + progressPercent + "%";
	}
}
