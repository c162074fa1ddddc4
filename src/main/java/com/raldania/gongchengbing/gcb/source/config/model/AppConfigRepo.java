/*
 * Key-based store for AppConfig rows, with upsert, lookup and removal by key.
 */
package com.raldania.gongchengbing.gcb.source.config.model;

/**
 * 描述: 配置的存储接口
 * 详细描述: 对配置的访问都通过该接口来处理
 */

public interface AppConfigRepo {
    void add(AppConfig appConfig);

    AppConfig get(String key);

    void delete(String key);
}
