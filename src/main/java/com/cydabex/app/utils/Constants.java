/*
 * Final class with no fields or methods; nothing can subclass it.
 */
package com.cydabex.app.utils;

public final class Constants {
}
