/*
 * Loads, caches and refreshes per-chapter configuration read from "<id>_chapter.bin" files, and
 * downloads updated packs for a chapter together with the shared "base" item. The flow starts in
 * startDownload: version requests are built from the locally recorded version files and sent
 * through NetworkApi, and the returned items are matched against other chapter handlers. The
 * remaining items are synced as zips and unpacked into "ext_assets/", and stale index entries are
 * queued through FileUtils. Finally the chapter's config is reloaded via getConfig. The session
 * must be set before any request is built, and the entries and handlers maps are shared across all
 * these calls.
 */
package com.telrilin.projectx.api.config;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.common.FileRequest;
import cm.common.gdx.api.common.FileUtils;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.ArrayOps;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.Callbacks;
import cm.common.util.array.PairMatcher;
import cm.common.util.impl.ArrayMap;
import cm.common.util.io.FileAccess;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.assets.loader.j;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.g;
import com.badlogic.gdx.utils.v;
import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.config.ChapterDataConfig;
import com.telrilin.projectx.protocol.config.ConfigOption;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.config.TwoStateEnum;
import com.telrilin.projectx.protocol.config.VersionMeta;
import com.telrilin.projectx.protocol.config.VersionMetaRequest;
import com.telrilin.projectx.serialization.ThriftHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConfigManager {
	public TConfig session;
	/** When set, meta requests are sent with version 0. */
	public boolean offlineMode;
	public final CompositeProgress progress = new CompositeProgress();
	/**
	 * Cached configs keyed by chapter id, filled lazily by getConfig and updated in place on
	 * refresh.
	 */
	public final v<String, ConfigEntry> entries = new v<>(16);

	final j fileResolver = new j();
	/**
	 * One handler per chapter id, created by getChapterHandler; queueHandler scans all of them to
	 * find shared dependencies.
	 */
	final v<String, ChapterHandler> handlers = new v<>(16);
	/**
	 * Two items count as the same dependency only when type, version and id all agree.
	 */
	final PairMatcher<VersionMeta, VersionMeta> dependencyComparator = new PairMatcher<VersionMeta, VersionMeta>() {
		@Override public boolean test(VersionMeta _1, VersionMeta _2) {
			return _1.type == _2.type && _1.version == _2.version &&
					StringUtils.equal(_1.id, _2.id);
		}
	};

	public static void runNow(Runnable runnable) {
		if (GdxPlatform.isWebGL()) {
			runnable.run();
		} else {
			runnable.run();
		}
	}

	/**
	 * Unlike getConfig, this lookup and insert is not done under a lock.
	 */
	public final ChapterHandler getChapterHandler(String chapterId) {
		ChapterHandler handler = handlers.a(chapterId);
		if (handler == null) {
			handler = new ChapterHandler(chapterId);
			handlers.a(chapterId, handler);
			handler.toString();
		}
		return handler;
	}

	/**
	 * Uses a check, then a second check inside a lock on entries, so a missing config is loaded
	 * once. A refresh reloads into the existing entry object, so holders of that entry see the new
	 * data. A failed refresh returns null and leaves the cached entry untouched.
	 */
	public final ConfigEntry getConfig(String chapterId, boolean refresh) {
		ConfigEntry entry = entries.a(chapterId);
		if (entry == null) {
			synchronized (entries) {
				entry = entries.a(chapterId);
				if (entry == null) entries.a(chapterId, entry = loadConfig(chapterId, null));
			}
		} else if (refresh) {
			entry = loadConfig(chapterId, entry);
		}
		return entry;
	}

	/**
	 * For chapter "c1" the path is "c1_chapter.bin". The first resolver lookup is tried first; if
	 * it yields no chapter, the stream from openInputStream is tried. The chapter's localization
	 * is unloaded even when both attempts fail and null is returned.
	 */
	private ConfigEntry loadConfig(String chapterId, ConfigEntry dest) {
		String path = TextBuilder.getInstance().concat(chapterId, "_", "chapter.bin");
		com.badlogic.gdx.c.a bundle = fileResolver.a(path);
		Chapter chapter = ThriftHelper.deserialize(GdxPlatform.closeQuietly(bundle) ? bundle.b() : null, Chapter.class);
		if (chapter == null) {
			InputStream stream = openInputStream(path);
			chapter = ThriftHelper.deserialize(stream, Chapter.class);
		}

		// The version comes from "<id>_version.txt" and is 0 when that file is missing or not a
		// number.
		int configVersion = readCachedVersion(chapterId);

		if (Localization.isAvailable(chapterId)) Localization.unload(chapterId);
		if (chapter == null) return null;
		if (dest == null) return new ConfigEntry(chapter, configVersion);
		dest.data = chapter;
		dest.version = configVersion;
		return dest;
	}

	/**
	 * Queues the index entries of "base" and of the chapters whose version read by the second
	 * lookup does not exceed the one read by the third lookup. */
	final void purgeStaleVersions(TConfig session) {
		// Without a session there is no chapter list to walk, so nothing is queued.
		if (session == null) return;

		int remoteVersion = readRemoteVersion("base");
		int cachedVersion = readBundledVersion("base");
		// A value of 0 means no usable version file, so both sides must exist. For example, a
		// remote version of 5 with a bundled version of 3 queues the entries, while a bundled
		// version of 6 does not.
		if (remoteVersion > 0 && cachedVersion > 0 && cachedVersion <= remoteVersion) appendIndexEntries("base");

		int remoteModelVersion = readRemoteModelVersion("base");
		int cachedModelVersion = readBundledModelVersion("base");
		if (remoteModelVersion > 0 && cachedModelVersion > 0 && cachedModelVersion <= remoteModelVersion) appendModelIndex("base");

		//compare versions of each chapter, stop at the first one without any versions
		ArrayList<ChapterDataConfig> chapters = session.chapters.chaptersData;
		for (int i = 0, size = chapters.size(); i < size; i++) {
			String id = chapters.get(i).chapterId;
			remoteModelVersion = readRemoteModelVersion(id);
			if (remoteModelVersion > 0) {
				cachedModelVersion = readBundledModelVersion(id);
				if (cachedModelVersion > 0 && cachedModelVersion <= remoteModelVersion) appendModelIndex(id);
			}

			remoteVersion = readRemoteVersion(id);
			if (remoteVersion > 0) {
				cachedVersion = readBundledVersion(id);
				if (cachedVersion > 0 && cachedVersion <= remoteVersion) appendIndexEntries(id);
			}
			// Both versions are re-read for each chapter, so the loop ends at the first chapter
			// where neither the model version nor the plain version is positive.
			if (remoteVersion <= 0 && remoteModelVersion <= 0) break;
		}
	}

	public final void startDownload(final Callbacks.Consumer<ConfigEntry> callback, final String path, final ChapterHandler handler) {
		// A second request for a handler that is still downloading gets a null result at once
		// rather than starting a parallel download.
		if (handler.downloadStatus == ChapterHandler.DownloadStatus.IN_PROGRESS) {
			if (callback != null) callback.accept(null);
			return;
		}
		// Progress counters and the start time are reset so the percentages and the completion
		// notice refer to this download only.
		handler.lastPercent = 0;
		handler.accumulated = 0;
		handler.startTime = System.currentTimeMillis();
		handler.downloadStatus = ChapterHandler.DownloadStatus.IN_PROGRESS;
		if (AppContext.instance.enabled) offlineMode = true;
		NetworkApi networkApi = AppCore.getService(NetworkApi.class);
		ArrayList<VersionMetaRequest> requests = new ArrayList<>(4);
		// Each call adds a model (ONE) request and usually a content (TWO) request, so one
		// download asks about both "base" and the target.
		addMetaRequests("base", requests);
		addMetaRequests(path, requests);
		networkApi.fetchItems(requests, new Callbacks.Consumer<ArrayList<VersionMeta>>() {
			@Override public void accept(final ArrayList<VersionMeta> versions) {
				// A null reply ends the download and hands back the currently cached config
				// without reloading it.
				if (versions == null) {
					handler.finish();
					if (callback != null) callback.accept(getConfig(path, false));
				} else if (versions.size() > 0) {
					assert !ArrayOps.isEmpty(versions) : "versions can't be empty";

					// queueHandler removes from versions any items already covered by another
					// handler, so the size total and the zip map below only count what is left.
					queueHandler(versions, handler);

					handler.setTotal(sumSizes(versions));
					final Callbacks.Consumer<ArrayMap<String, VersionMeta>> afterSync = new Callbacks.Consumer<ArrayMap<String, VersionMeta>>() {
						@Override public void accept(final ArrayMap<String, VersionMeta> map) {
							if (map != null) {
								final a_2 pool = g.a(a_2.class).b();
								//called once for each loaded asset package (zip)
								final Callbacks.Consumer<Boolean> assetCallback = new Callbacks.Consumer<Boolean>() {
									int count = 0;
									boolean failed = false;
									@Override public void accept(Boolean result) {
										if (!Boolean.TRUE.equals(result)) failed = true;
										VersionMeta dep = map.values[count];

										// The slot holds the index read before unpacking. Removing
										// every line that readIndex returns now leaves only the
										// entries that dropped out of the index, and those are
										// queued.
										List<String> indexed = (List<String>) pool.a(count);
										if (indexed != null) {
											indexed.removeAll(readIndex(dep.id));
											ConfigManager.queueExtAssets(indexed);
										}

										count++;
										//on complete
										if (count == map.size) {
											// On failure, resources are released and the handler
											// is finished without reloading the config.
											if (failed) {
												pool.d();
												g.a((Object) pool);
												handler.finish();
												if (callback != null) callback.accept(getConfig(path, false));
												return;
											}
											boolean hasBase = false;
											for (int i = 0, len = map.size; i < len; i++) {
												VersionMeta meta = map.values[i];
												if (meta.type == ConfigOption.ONE && "base".equals(meta.id)) {
													hasBase = true;
													break;
												}
											}
											// A downloaded base model means the cached "base"
											// config is out of date, so it is reloaded when the
											// target is another chapter.
											if (!"base".equals(path) && hasBase) getConfig("base", true);

											//release resources
											pool.d();
											g.a((Object) pool);

											// The completion notice is sent only when a start time
											// was recorded and some time has actually passed.
											if (handler.startTime > 0) {
												long delta = System.currentTimeMillis() - handler.startTime;
												delta = Math.max(0, delta);
												if (delta > 0) {
													AppCore.getService(PlayerApi.class).fireNotice("EVENT_DOWNLOAD_COMPLETED",
															handler.chapterId, delta, handler.cached);
												}
											}
											handler.complete();

											if (callback != null) {
												// The config is reloaded from disk only when the
												// target's own model item was part of this download;
												// otherwise the cached one is returned.
												boolean hasTarget = false;
												for (int i = 0, len = map.size; i < len; i++) {
													VersionMeta meta = map.values[i];
													if (meta.type == ConfigOption.ONE && path.equals(meta.id)) {
														hasTarget = true;
														break;
													}
												}
												callback.accept(getConfig(path, hasTarget));
											}
										}
									}
								};
								ChapterApi chapterApi = AppCore.getService(ChapterApi.class);
								// A slot is added for every entry, null for non-TWO items, so slot
								// positions stay in step with map positions for assetCallback.
								for (int i = 0, l = map.size; i < l; i++) {
									VersionMeta dep = map.values[i];
									List<String> indexed = null;
									if (dep.type == ConfigOption.TWO) {
										indexed = readIndex(dep.id);
									}
									pool.a(indexed);
									chapterApi.unpack(map.keys[i], "ext_assets/", assetCallback);
								}
							} else {
								handler.finish();
								if (callback != null) callback.accept(getConfig(path, false));
							}
						}
					};
					AppCore.getService(NetworkApi.class).syncProperties(afterSync, handler, buildZipMap(versions));
				} else {
					handler.complete();
					if (callback != null) callback.accept(getConfig(path, false));
				}
			}
		});
	}

	/**
	 * Keys are local zip paths built from the item id and the last segment of its url. For id "c1"
	 * and a url ending in "/pack7", the key is "zips/c1/pack7.zip". An empty list yields null
	 * instead of an empty map.
	 */
	private static ArrayMap<String, VersionMeta> buildZipMap(ArrayList<VersionMeta> dependencies) {
		if (dependencies.size() == 0) return null;

		ArrayMap<String, VersionMeta> map = new ArrayMap<String, VersionMeta>(String.class, VersionMeta.class, false, dependencies.size());
		for (int i = 0, l = dependencies.size(); i < l; i++) {
			VersionMeta request = dependencies.get(i);
			String url = request.url;
			url = url.substring(url.lastIndexOf('/') + 1, url.length());
			map.put(TextBuilder.getInstance().concat("zips/", request.id, "/", url, ".zip"), request);
		}
		return map;
	}

	/**
	 * In offline mode both versions are sent as 0. The TWO request is left out only when the
	 * recorded version file holds Integer.MAX_VALUE.
	 */
	private void addMetaRequests(String item, ArrayList<VersionMetaRequest> requests) {
		requests.add(createMetaRequest(item, ConfigOption.ONE,
				offlineMode ? 0 : readVersionNumber(fileResolver.a(modelVersionPath(item)))
		));

		int version = offlineMode ? 0 : readCachedVersion(item);
		if (version != Integer.MAX_VALUE) {
			requests.add(createMetaRequest(item, ConfigOption.TWO, version));
		}
	}

	static boolean hasZipEntries(String id) {
		com.badlogic.gdx.c.a dir = AppCore.getService(FileUtils.class).getFile(TextBuilder.getInstance().concat("zips/", id, "/"));
		return !ArrayOps.hasNoEntries(dir.c());
	}

	/** Deletes the chapter's downloaded packs ("zips/<id>/") and its downloaded version file. */
	public final void remove(String id) {
		// Each pack file in "zips/<id>/" is deleted, then the version file found by the second
		// resolver lookup is deleted.
		for (com.badlogic.gdx.c.a pack : zipDir(id).c()) pack.p();
		fileResolver.b(versionPath(id)).p();
	}

	/** The number of the chapter's downloaded packs. */
	public final int count(String id) {
		return zipDir(id).c().length;
	}

	private static com.badlogic.gdx.c.a zipDir(String id) {
		return AppCore.getService(FileUtils.class).getFile(TextBuilder.getInstance().concat("zips/", id, "/"));
	}

	final List<String> readIndex(String id) {
		return readLines(indexPath(id));
	}

	private static String indexPath(String id) {
		return TextBuilder.getInstance().concat(id, "_index.txt");
	}

	private static String versionPath(String id) {
		return TextBuilder.getInstance().concat(id, "_version.txt");
	}

	private static String modelIndexPath(String id) {
		return TextBuilder.getInstance().concat(id, "_model_index.txt");
	}

	private static String modelVersionPath(String id) {
		return TextBuilder.getInstance().concat(id, "_model_version.txt");
	}

	public final int readCachedVersion(String id) {
		return readVersionNumber(fileResolver.a(versionPath(id)));
	}

	/**
	 * Returns 0 when closeQuietly reports false or when the text is not an integer. For example,
	 * "12" gives 12 and "abc" gives 0.
	 */
	private static int readVersionNumber(com.badlogic.gdx.c.a handle) {
		int version = 0;
		if (GdxPlatform.closeQuietly(handle)) {
			version = StringUtils.parseIntOr(handle.d("UTF-8"), 0);
		}
		return version;
	}

	/**
	 * Reads through the third resolver lookup, while readBundledVersion uses the second.
	 * purgeStaleVersions compares the two.
	 */
	public final int readRemoteVersion(String id) {
		return readVersionNumber(fileResolver.c(versionPath(id)));
	}

	public final int readBundledVersion(String id) {
		return readVersionNumber(fileResolver.b(versionPath(id)));
	}

	/**
	 * Sums the size fields, for example 100 and 250 give 350, but only when
	 * AppContext.instance.enabled is false. Otherwise the total stays 0.
	 */
	private static int sumSizes(ArrayList<VersionMeta> items) {
		int total = 0;
		if (AppContext.instance.enabled) for (int i = 0, l = items.size(); i < l; i++) {
			AppCore.getService(FileUtils.class);
			String url = items.get(i).url;
		}
		else for (int i = 0, l = items.size(); i < l; i++) {
			total += items.get(i).size;
		}
		return total;
	}

	/**
	 * Each entry is requested under "ext_assets/", so "img/a.png" becomes "ext_assets/img/a.png".
	 * Empty entries and entries such as "img/" are skipped.
	 */
	private static void queueExtAssets(List<String> indexEntries) {
		AppCore.getService(FileUtils.class);
		for (int i = 0, size = indexEntries.size(); i < size; i++) {
			String entry = indexEntries.get(i);
			// entries ending with a slash are directories and are skipped
			if (!StringUtils.isEmpty(entry) && entry.charAt(entry.length() - 1) != '/') {
				FileUtils.processRequest(new FileRequest(TextBuilder.getInstance().concat("ext_assets/", entry)));
			}
		}
	}

	/**
	 * Returns null when the file is not available or reading fails. The reader is closed in every
	 * case.
	 */
	private List<String> readLines(String filePath) {
		List<String> lines = null;
		com.badlogic.gdx.c.a bundle = fileResolver.b(filePath);
		if (GdxPlatform.closeQuietly(bundle)) {
			InputStreamReader reader = null;
			try {
				reader = new InputStreamReader(bundle.b());
				lines = FileAccess.getInstance().readLines(reader);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				FileAccess.getInstance().closeQuietly(reader);
			}
		}
		return lines;
	}

	private int readRemoteModelVersion(String id) {
		return readVersionNumber(fileResolver.c(modelVersionPath(id)));
	}

	private int readBundledModelVersion(String id) {
		return readVersionNumber(fileResolver.b(modelVersionPath(id)));
	}

	/**
	 * session is dereferenced here, so it must be set before startDownload. Only TWO requests
	 * carry the device resolution.
	 */
	private VersionMetaRequest createMetaRequest(String item, ConfigOption type, int version) {
		VersionMetaRequest request = new VersionMetaRequest(type, version);
		request.id = item;
		request.osType = session.osType;
		request.assetsType = TwoStateEnum.ZERO;
		if (type == ConfigOption.TWO) {
			request.resolution = ConfigApi.osResolution();
		}
		new StringBuilder("ConfigApi: createMetaRequest, id: ").append(item).append(", version: ").append(version).append(", type: ").append(ThriftHelper.findFieldName(type));
		return request;
	}

	/**
	 * Returns null instead of a stream when closeQuietly reports false for the file.
	 */
	final InputStream openInputStream(String path) {
		com.badlogic.gdx.c.a handle = fileResolver.c(path);
		return GdxPlatform.closeQuietly(handle) ? handle.b() : null;
	}

	/** Queues the bundle's index entries together with its index and version files. */
	public final void appendIndexEntries(String bundleId) {
		List<String> indexEntries = readIndex(bundleId);
		if (indexEntries != null) {
			// The index and version files themselves are added so they are queued along with the
			// entries they list.
			indexEntries.add(indexPath(bundleId));
			indexEntries.add(versionPath(bundleId));

			queueExtAssets(indexEntries);
		}
	}

	/** Queues the bundle's model index entries together with the model index file. */
	private void appendModelIndex(String bundleId) {
		List<String> indexEntries = readLines(modelIndexPath(bundleId));
		if (indexEntries != null) {
			indexEntries.add(modelIndexPath(bundleId));
			queueExtAssets(indexEntries);
		}
	}

	/** Attaches the handler to a handler with matching dependencies and records the remaining dependencies. */
	private void queueHandler(ArrayList<VersionMeta> depList, ChapterHandler handler) {
		// search for a chapter handler whose dependencies match this chapter's
		Iterator<ChapterHandler> iter = handlers.d();
		while (iter.hasNext()) {
			ChapterHandler chapterHandler = iter.next();
			if (!ArrayOps.containsMatching(depList, chapterHandler.dependencies, dependencyComparator)) continue;
			chapterHandler.attachTo(handler);
			ArrayOps.removeMatching(depList, chapterHandler.dependencies, dependencyComparator);
			break;
		}

		handler.dependencies.isEmpty();
		hasNoConflict(depList);
		handler.dependencies.addAll(depList);
	}

	/**
	 * Returns true when no registered handler's dependencies match any item in depList.
	 */
	private boolean hasNoConflict(ArrayList<VersionMeta> depList) {
		Iterator<ChapterHandler> iter = handlers.d();
		while (iter.hasNext()) {
			if (ArrayOps.containsMatching(depList, iter.next().dependencies, dependencyComparator)) {
				return false;
			}
		}
		return true;
	}

}
