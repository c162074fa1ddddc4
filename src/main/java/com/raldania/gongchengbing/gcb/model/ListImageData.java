/*
 * Holds a plain array of ImageData entries.
 */
package com.raldania.gongchengbing.gcb.model;

public class ListImageData {

    public ImageData[] data;
}
