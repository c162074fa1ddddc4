/*
 * Stand-in for OkGo 2.x (not served by any registry here): how a request uses the response cache.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Always asks the server; nothing is cached. */
    NO_CACHE,
    /** Delivers a cache entry younger than the request's cacheTime instead of asking the server;
     * without one, asks the server and caches the converted result. */
    IF_NONE_CACHE_REQUEST
}
