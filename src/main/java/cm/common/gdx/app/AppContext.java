/*
 * Bundles shared application services into one immutable context object, passed in through the
 * constructor. The static instance slot is reset to null by AppCore on disposal, so callers must
 * not keep reading it after the application is torn down.
 */
package cm.common.gdx.app;

import cm.common.PlatformFactoryBase;
import cm.common.util.Placeholder;
import cm.common.gdx.api.assets2.AssetLoaderUtil;
import cm.common.gdx.builder.MapFactory;
import cm.common.gdx.text.ArrayBase;
import cm.common.gdx.text.Factory;
import cm.common.gdx.text.TextBuilder;

public final class AppContext {
	public final Factory<TextBuilder> pending;
	private final ArrayBase loader;
	private final Placeholder errorHandler;
	public final MapFactory settings;
	private final AssetLoaderUtil apiRegistry;
	public final PlatformFactoryBase logger;
	public final boolean enabled;

	/**
	 * Set by outside code, not by this constructor; AppCore.g() clears it.
	 */
	public static AppContext instance;

	public AppContext(
		ArrayBase loader,
		Placeholder errorHandler,
		MapFactory settings,
		AssetLoaderUtil apiRegistry,
		PlatformFactoryBase logger,
		Factory<TextBuilder> pending
	) {
		this.pending = pending;
		this.loader = loader;
		this.errorHandler = errorHandler;
		this.settings = settings;
		this.apiRegistry = apiRegistry;
		this.logger = logger;
		// Always false for any context made by this constructor, whatever the arguments.
		this.enabled = false;
	}
}
