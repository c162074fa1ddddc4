/*
 * Declares an empty public class with no members.
 */
package com.raldania.gongchengbing.gcb.selector;

public class SelectorIndex {

}
