/*
 * Starts resource loaders in two groups: init() starts only the banner loader, and innerInit()
 * starts the area, category and brand loaders in that order.
 */
package com.raldania.gongchengbing.gcb.source.resource;

public class ResourceManager {

    public static void init() {
        BannerSelect.singleton().start();
    }

    public static void innerInit() {
        AreaSelect.singleton().start();
        CategorySelect.singleton().start();
        BrandSelect.singleton().start();
    }
}
