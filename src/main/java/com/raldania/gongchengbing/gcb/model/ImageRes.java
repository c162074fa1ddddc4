/*
 * Server image result carrying a path and a URL string.
 */
package com.raldania.gongchengbing.gcb.model;

public class ImageRes extends XModel {

    public String path;
    public String url;

}
