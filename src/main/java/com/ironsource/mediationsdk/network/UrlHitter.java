package com.ironsource.mediationsdk.network;

/**
 * Holds no members; the request task lives in UrlHitter$1.
 */
public final class UrlHitter {}
