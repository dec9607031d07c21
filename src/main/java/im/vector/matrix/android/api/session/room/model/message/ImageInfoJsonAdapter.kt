/*
 * Converts ImageInfo to and from a JSON object whose keys are mimetype, w, h, size,
 * thumbnail_info, thumbnail_url and thumbnail_file. Key names are matched against a fixed options
 * table, and each value is handed to a Moshi adapter built once in the constructor. fromJson
 * gathers the values into locals and then fills any absent field from a default ImageInfo built
 * with the parsed mimeType. toJson writes the same seven keys in table order and refuses a null
 * ImageInfo.
 */
package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import im.vector.matrix.android.internal.crypto.model.rest.EncryptedFileInfo

class ImageInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageInfo>() {
    /**
     * The position of each key here is the index that selectName returns, so the order must stay
     * in step with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mimetype",
            "w",
            "h",
            "size",
            "thumbnail_info",
            "thumbnail_url",
            "thumbnail_file")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "mimeType")
    /**
     * One adapter for the primitive int type is shared by w, h and size.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "width")
    private val nullableThumbnailInfoAdapter: JsonAdapter<ThumbnailInfo?> = moshi.adapter<ThumbnailInfo?>(ThumbnailInfo::class.java,
            emptySet(), "thumbnailInfo")
    private val nullableEncryptedFileInfoAdapter: JsonAdapter<EncryptedFileInfo?> = moshi.adapter<EncryptedFileInfo?>(EncryptedFileInfo::class.java,
            emptySet(), "thumbnailFile")

    override fun fromJson(reader: JsonReader): ImageInfo {
        var mimeType: String? = null
        var width: Int? = null
        var height: Int? = null
        var size: Int? = null
        var thumbnailInfo: ThumbnailInfo? = null
        var thumbnailUrl: String? = null
        var thumbnailFile: EncryptedFileInfo? = null
        reader.beginObject()
        // For the three nullable fields, a null local cannot tell an explicit JSON null from a
        // missing key, so these flags record that the key was seen.
        var thumbnailInfoSet = false
        var thumbnailUrlSet = false
        var thumbnailFileSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in the table are skipped, name and value together, so extra fields
                    // never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mimeType = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // A JSON null for w, h or size is rejected with a JsonDataException rather
                    // than falling back to the default. A repeated key simply overwrites the
                    // earlier value.
                    width = intAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'width' was null at ${reader.path}")
                }
                2 -> {
                    height = intAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'height' was null at ${reader.path}")
                }
                3 -> {
                    size = intAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'size' was null at ${reader.path}")
                }
                4 -> {
                    thumbnailInfo = nullableThumbnailInfoAdapter.fromJson(reader)
                    thumbnailInfoSet = true
                }
                5 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    thumbnailUrlSet = true
                }
                6 -> {
                    thumbnailFile = nullableEncryptedFileInfoAdapter.fromJson(reader)
                    thumbnailFileSet = true
                }
            }
        }
        reader.endObject()
        // Fields never seen take the value from ImageInfo(mimeType). For example,
        // {"w":100,"thumbnail_url":null} gives width 100 and an explicit null thumbnailUrl, while
        // height, size, thumbnailInfo and thumbnailFile come from that default instance.
        return ImageInfo(mimeType).copy(width = width ?: ImageInfo::width.get(
                ImageInfo(mimeType)
        ), height = height ?: ImageInfo::height.get(
                ImageInfo(mimeType)
        ), size = size ?: ImageInfo::size.get(
                ImageInfo(mimeType)
        ), thumbnailInfo = if (thumbnailInfoSet) thumbnailInfo else ImageInfo::thumbnailInfo.get(
                ImageInfo(mimeType)
        ), thumbnailUrl = if (thumbnailUrlSet) thumbnailUrl else ImageInfo::thumbnailUrl.get(
                ImageInfo(mimeType)
        ), thumbnailFile = if (thumbnailFileSet) thumbnailFile else ImageInfo::thumbnailFile.get(
                ImageInfo(mimeType)
        ))
    }

    override fun toJson(writer: JsonWriter, value: ImageInfo?) {
        if (value == null) {
            // Null is only allowed when the adapter is wrapped with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name written here must match its entry in the options table so that fromJson can
        // read the output back. Whether null values are kept depends on the writer's
        // serializeNulls setting.
        writer.name("mimetype")
        nullableStringAdapter.toJson(writer, value.mimeType)
        writer.name("w")
        intAdapter.toJson(writer, value.width)
        writer.name("h")
        intAdapter.toJson(writer, value.height)
        writer.name("size")
        intAdapter.toJson(writer, value.size)
        writer.name("thumbnail_info")
        nullableThumbnailInfoAdapter.toJson(writer, value.thumbnailInfo)
        writer.name("thumbnail_url")
        nullableStringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("thumbnail_file")
        nullableEncryptedFileInfoAdapter.toJson(writer, value.thumbnailFile)
        writer.endObject()
    }

    /**
     * The 33 is only an initial capacity for the builder.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ImageInfo").append(')')
    }
}
