/*
 * Empty final class that declares no fields or methods.
 */
package com.cydabex.app.utils.picture_selector;

public final class PictureSelectorConstants {
}
