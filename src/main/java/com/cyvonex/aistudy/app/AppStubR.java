/*
 * Declares an empty final class with no fields or methods.
 */
package com.cyvonex.aistudy.app;

public final class AppStubR {}
