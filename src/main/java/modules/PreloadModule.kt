package modules

/** The module App loads at start; nothing in the app gives it work of its own. */
object PreloadModule
