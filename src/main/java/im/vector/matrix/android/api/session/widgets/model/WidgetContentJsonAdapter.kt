/*
 * Converts WidgetContent to and from a JSON object with Moshi, handing each field to one of three
 * adapters built once in the constructor: a nullable string adapter, a string-to-any map adapter
 * and a primitive boolean adapter. Reading walks the object's keys and matches each one by its
 * index in a fixed name list. It then lays the values it found over a default WidgetContent, so
 * any key that is absent keeps its default. Writing emits all seven keys in the same fixed order.
 */
package im.vector.matrix.android.api.session.widgets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WidgetContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WidgetContent>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * inserting or reordering a name means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("creatorUserId", "id", "type", "url", "name", "data", "waitForIframeLoad")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "creatorUserId")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter<Map<String, Any>>(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java), emptySet(), "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "waitForIframeLoad")

    override fun fromJson(reader: JsonReader): WidgetContent {
        var creatorUserId: String? = null
        var id: String? = null
        var type: String? = null
        var url: String? = null
        var name: String? = null
        var data: Map<String, Any>? = null
        var waitForIframeLoad: Boolean? = null
        // These flags record that a string key was present even when its value was JSON null, so
        // for example {"url":null} sets url to null rather than keeping the default, while a
        // missing url key keeps it.
        var creatorUserIdSet = 0
        var idSet = 0
        var typeSet = 0
        var urlSet = 0
        var nameSet = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    creatorUserId = nullableStringAdapter.fromJson(reader)
                    creatorUserIdSet = 1
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    idSet = 1
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = 1
                }
                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    urlSet = 1
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = 1
                }
                5 -> {
                    // An explicit null is rejected for data and waitForIframeLoad, so these two
                    // need no flags: a variable still null after the loop can only mean its key
                    // was absent.
                    data = mapOfStringAnyAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'data' was null at ${reader.path}")
                }
                6 -> {
                    waitForIframeLoad = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'waitForIframeLoad' was null at ${reader.path}")
                }
            }
        }
        reader.endObject()

        // For input {"name":"x"}, the result has name "x" and every other field taken from this
        // default instance.
        val widgetContent = WidgetContent()
        return widgetContent.copy(
            creatorUserId = if (creatorUserIdSet == 0) widgetContent.creatorUserId else creatorUserId,
            id = if (idSet == 0) widgetContent.id else id,
            type = if (typeSet == 0) widgetContent.type else type,
            url = if (urlSet == 0) widgetContent.url else url,
            name = if (nameSet == 0) widgetContent.name else name,
            data = data ?: widgetContent.data,
            waitForIframeLoad = waitForIframeLoad ?: widgetContent.waitForIframeLoad
        )
    }

    override fun toJson(writer: JsonWriter, value: WidgetContent?) {
        // Only the whole value must be non-null; null string fields are still passed on to the
        // nullable string adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("creatorUserId")
        nullableStringAdapter.toJson(writer, value.creatorUserId)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("data")
        mapOfStringAnyAdapter.toJson(writer, value.data)
        writer.name("waitForIframeLoad")
        booleanAdapter.toJson(writer, value.waitForIframeLoad)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WidgetContent").append(')')
    }
}
