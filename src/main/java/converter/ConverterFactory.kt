package converter

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body

/**
 * Gson for bodies and replies, except for String: a String @Body already holds JSON (the chat calls) and goes out as
 * it is, other String parts (multipart text) go out as plain text, and a String reply is read as text.
 */
class ConverterFactory private constructor(gson: Gson) : Converter.Factory() {
    private val json = GsonConverterFactory.create(gson)
    private val scalars = ScalarsConverterFactory.create()

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = when {
        type != String::class.java -> json.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        parameterAnnotations.any { it is Body } -> Converter<String, RequestBody> { it.toRequestBody(JSON) }
        else -> scalars.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == String::class.java) scalars.responseBodyConverter(type, annotations, retrofit)
        else json.responseBodyConverter(type, annotations, retrofit)

    companion object {
        private val JSON = "application/json; charset=UTF-8".toMediaType()

        @JvmStatic
        @JvmOverloads
        fun create(gson: Gson = Gson()) = ConverterFactory(gson)
    }
}
