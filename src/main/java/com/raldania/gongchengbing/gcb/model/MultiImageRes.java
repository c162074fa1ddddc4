/*
 * Result mapping string keys to ImageRes entries.
 */
package com.raldania.gongchengbing.gcb.model;

import java.util.HashMap;

public class MultiImageRes extends XModel {

    public HashMap<String, ImageRes> imgs;

}
