/*
 * Supplies the NetworkRequestConfig base class with a fixed request path and constant connect and
 * read timeouts through its overridden hooks, and registers HttpTransport through initServices
 * when constructed.
 */
package com.telrilin.projectx.archive;

import com.telrilin.projectx.net.NetworkRequestConfig;
import com.telrilin.projectx.network.client.HttpTransport;

/** Request config for a given path with both timeouts at 5000. */
public final class PathRequestConfig extends NetworkRequestConfig {
    final String path;

    /**
     * The path is stored as given, with no null or format check, and is returned unchanged by
     * path().
     */
    public PathRequestConfig(String path) {
        super();
        this.path = path;
        initServices(HttpTransport.class);
    }

    @Override
    protected final String path() {
        return this.path;
    }

    @Override
    protected final Integer connectTimeout() {
        return 5000;
    }

    @Override
    protected final Integer readTimeout() {
        return 5000;
    }
}
