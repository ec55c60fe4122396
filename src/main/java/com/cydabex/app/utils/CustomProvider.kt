/*
 * Empty FileProvider subclass whose behaviour comes entirely from FileProvider itself.
 */
package com.cydabex.app.utils

import androidx.core.content.FileProvider

class CustomProvider : FileProvider()
