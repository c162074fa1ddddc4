/*
 * Hands out the config store: each getRepo call builds a fresh AppConfigR, which keeps no state
 * between calls.
 */
package com.raldania.gongchengbing.gcb.source.config;

import com.raldania.gongchengbing.gcb.source.config.model.AppConfigR;
import com.raldania.gongchengbing.gcb.source.config.model.AppConfigRepo;

public class ConfigIndex {
    public static AppConfigRepo getRepo() {
        return new AppConfigR();
    }
}
