/*
 * Turns ids into display text and names back into ids over a ResourceItem tree up to three levels
 * deep. The getText methods walk down one level per id, and each search covers only the children
 * found at the previous step. The getIdByName methods search depth-first and return the first item
 * whose title overlaps the given name.
 */
package com.raldania.gongchengbing.gcb.source.resource.model;

import com.raldania.library.utils.XString;

public class ResourceItemHelper {
    /**
     * For a tree A(1) > B(5) > C(9), getText(src, 1, 5, 9) yields "A/B/C" and getText(src, 1, 5,
     * 0) yields "A/B". When firstId is not found, children stays null, so nothing more is appended
     * and the result is empty.
     */
    public static String getText(ResourceItem[] srcData, final int firstId, final int secondId, final int thirdId) {
        String res = "";
        if (srcData == null) return res;
        if (firstId > 0) {
            ResourceItem[] children = null;
            for (ResourceItem data : srcData) {
                if (data.id == firstId) {
                    res += data.title;
                    children = data.children;
                    break;
                }
            }

            if (secondId > 0 && children != null && children.length > 0) {
                for (ResourceItem data : children) {
                    if (data.id == secondId) {
                        res = res + "/" + data.title;
                        children = data.children;
                        break;
                    }
                }
            }

            // the third level is searched in whatever level was reached last
            if (thirdId > 0 && children != null && children.length > 0) {
                for (ResourceItem data : children) {
                    if (data.id == thirdId) {
                        res = res + "/" + data.title;
                        break;
                    }
                }
            }
        }

        return res;
    }

    /**
     * A two-level variant that joins the titles with a space, so (1, 5) on the tree above gives "A
     * B". A second-level match whose title is empty per XString.IsEmpty adds nothing.
     */
    public static String getTextTwo(ResourceItem[] srcData, final int firstId, final int secondId) {
        String res = "";
        if (srcData == null) return res;
        if (firstId > 0) {
            ResourceItem[] children = null;
            for (ResourceItem data : srcData) {
                if (data.id == firstId) {
                    res += data.title;
                    children = data.children;
                    break;
                }
            }

            if (secondId > 0 && children != null && children.length > 0) {
                for (ResourceItem data : children) {
                    if (data.id == secondId) {
                        if (!XString.IsEmpty(data.title)) {
                            res = res + " " + data.title;
                            children = data.children;
                        }
                        break;
                    }
                }
            }
        }
        return res;
    }

    /**
     * Returns the id of the first item, in depth-first order over two levels, whose title equals
     * src, contains it or is contained in it. It returns 0 when nothing matches, data is null or
     * src is empty.
     */
    public static int getIdByNameLevel2(ResourceItem[] data, String src) {
        if (data != null && !XString.IsEmpty(src)) {
            for (ResourceItem v1 : data) {
                // A matching parent is returned before its children are checked, so src "North
                // Park" matches a parent titled "North" even when a child is titled "North Park".
                // Every title must be non-null, and an empty title matches any src.
                if (v1.title.equals(src)|| v1.title.contains(src)|| src.contains(v1.title)) {
                    return v1.id;
                } else if (v1.children != null && v1.children.length > 0) {
                    for (ResourceItem v2 : v1.children) {
                        if (v2.title.equals(src)|| v2.title.contains(src)|| src.contains(v2.title)) {
                            return v2.id;
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Follows the same rules as getIdByNameLevel2 with a third level added, which is searched only
     * under second-level items that did not match themselves.
     */
    public static int getIdByNameLevel3(ResourceItem[] data, String src) {
        if (data != null && !XString.IsEmpty(src)) {
            for (ResourceItem v1 : data) {
                if (v1.title.equals(src)|| v1.title.contains(src)|| src.contains(v1.title)) {
                    return v1.id;
                } else if (v1.children != null && v1.children.length > 0) {
                    for (ResourceItem v2 : v1.children) {
                        if (v2.title.equals(src)|| v2.title.contains(src)|| src.contains(v2.title)) {
                            return v2.id;
                        } else if (v2.children != null && v2.children.length > 0) {
                            for (ResourceItem v3 : v2.children) {
                                if (v3.title.equals(src)|| v3.title.contains(src)|| src.contains(v3.title)) {
                                    return v3.id;
                                }
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

}
