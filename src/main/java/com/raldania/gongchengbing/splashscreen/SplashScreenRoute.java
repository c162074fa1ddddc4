/*
 * Declares an empty class with no members in the splash screen package.
 */
package com.raldania.gongchengbing.splashscreen;

public class SplashScreenRoute {

}
