/*
 * Enum with two constants, DYNAMIC and NEWS, and no other members.
 */
package com.cydabex.app.utils.nine_images

enum class NineType {
    DYNAMIC, NEWS
}
