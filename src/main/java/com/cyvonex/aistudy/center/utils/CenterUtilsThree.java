/*
 * Declares a final class with no members of its own, so nothing can extend it.
 */
package com.cyvonex.aistudy.center.utils;

public final class CenterUtilsThree {
}
