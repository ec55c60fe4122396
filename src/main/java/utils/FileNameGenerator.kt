package utils

import com.cydabex.app.utils.AddressUtils

/** A new unique name for an uploaded file (without extension). */
object FileNameGenerator {
    fun generate() = AddressUtils.generateUuid()
}
