/*
 * Declares an empty class with no fields or methods.
 */
package com.raldania.widget;

public class CustomViewPager {
}
