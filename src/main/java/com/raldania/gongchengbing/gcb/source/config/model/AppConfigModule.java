/*
 * Limits the config Realm schema to AppConfig only; NAME is that Realm's file name inside the
 * source directory.
 */
package com.raldania.gongchengbing.gcb.source.config.model;

import io.realm.annotations.RealmModule;

/**
 * 描述: 配置Module
 * 详细描述: 仅对AppConfig做存储
 */

@RealmModule(classes = {AppConfig.class})
public class AppConfigModule {
    public static final String NAME = "raldania_config.db";
}
