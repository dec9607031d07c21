/*
 * Gives Retrofit a converter only for Unit return types and returns null for every other type. On
 * null, Retrofit moves on to the next converter factory, here Moshi.
 */
package im.vector.matrix.android.internal.network

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Reads any body as Unit, for the endpoints whose answer the library ignores.
 */
internal object UnitConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>,
                                       retrofit: Retrofit): Converter<ResponseBody, *>? {
        return if (type == Unit::class.java) UnitConverter else null
    }

    private object UnitConverter : Converter<ResponseBody, Unit> {
        /**
         * Closing the body releases the connection without reading its content.
         */
        override fun convert(value: ResponseBody) {
            value.close()
        }
    }
}
