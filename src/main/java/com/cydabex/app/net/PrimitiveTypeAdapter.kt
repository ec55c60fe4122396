package com.cydabex.app.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a number that the server may send as a number, as a string or as ""/null: ""/null and text that does not
 * parse give [default].
 */
class PrimitiveTypeAdapter<T : Number>(private val default: T, private val parse: (String) -> T) : TypeAdapter<T>() {

    override fun read(reader: JsonReader): T {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return default
        }
        val text = reader.nextString()
        return if (text.isBlank()) default else try {
            parse(text.trim())
        } catch (e: NumberFormatException) {
            default
        }
    }

    override fun write(out: JsonWriter, value: T?) {
        out.value(value)
    }
}
