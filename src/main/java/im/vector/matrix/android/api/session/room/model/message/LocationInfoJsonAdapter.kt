/*
 * Converts LocationInfo to and from a JSON object with the keys thumbnail_url, thumbnail_info and
 * thumbnail_file. It uses the same scheme as the image adapter: an options table selects the
 * branch, fromJson records which keys it saw, and missing fields are taken from a LocationInfo()
 * built with its default values. toJson writes all three keys and refuses a null value.
 */
package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import im.vector.matrix.android.internal.crypto.model.rest.EncryptedFileInfo

class LocationInfoJsonAdapter(
        moshi: Moshi
    ) : JsonAdapter<LocationInfo>() {
        /**
         * The index of each key here is the branch number in fromJson, so the two must be
         * reordered together.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("thumbnail_url", "thumbnail_info", "thumbnail_file")
        private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "thumbnailUrl")
        private val nullableThumbnailInfoAdapter: JsonAdapter<ThumbnailInfo?> = moshi.adapter<ThumbnailInfo?>(ThumbnailInfo::class.java,
            emptySet(), "thumbnailInfo")
        private val nullableEncryptedFileInfoAdapter: JsonAdapter<EncryptedFileInfo?> = moshi.adapter<EncryptedFileInfo?>(EncryptedFileInfo::class.java,
            emptySet(), "thumbnailFile")

        override fun fromJson(reader: JsonReader): LocationInfo {
            var thumbnailUrl: String? = null
            var thumbnailInfo: ThumbnailInfo? = null
            var thumbnailFile: EncryptedFileInfo? = null
            reader.beginObject()
            // All three fields are nullable, so each one needs a flag. Without it, an explicit
            // null could not be told apart from a key that was never present.
            var thumbnailUrlSet = false
            var thumbnailInfoSet = false
            var thumbnailFileSet = false
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        // Unknown keys are skipped, value included, so the reader stays aligned on
                        // the next name.
                        reader.skipValue()
                    }
                    0 -> {
                        thumbnailUrl = nullableStringAdapter.fromJson(reader)
                        thumbnailUrlSet = true
                    }
                    1 -> {
                        thumbnailInfo = nullableThumbnailInfoAdapter.fromJson(reader)
                        thumbnailInfoSet = true
                    }
                    2 -> {
                        thumbnailFile = nullableEncryptedFileInfoAdapter.fromJson(reader)
                        thumbnailFileSet = true
                    }
                }
            }
            reader.endObject()
            // For example, {"thumbnail_info":null,"x":5} sets thumbnailInfo to null explicitly and
            // ignores x, while thumbnailUrl and thumbnailFile come from LocationInfo(). An empty
            // object gives LocationInfo() unchanged.
            return LocationInfo().copy(thumbnailUrl = if (thumbnailUrlSet) thumbnailUrl else LocationInfo::thumbnailUrl.get(LocationInfo()),
                thumbnailInfo
                    = if (thumbnailInfoSet) thumbnailInfo else LocationInfo::thumbnailInfo.get(LocationInfo()), thumbnailFile
                    = if (thumbnailFileSet) thumbnailFile else LocationInfo::thumbnailFile.get(LocationInfo())
            )
        }

        override fun toJson(writer: JsonWriter, value: LocationInfo?) {
            if (value == null) {
                // Null is only allowed when the adapter is wrapped with nullSafe().
                throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
            // The key names must match the options table so that the output reads back through
            // fromJson.
            writer.beginObject()
            writer.name("thumbnail_url")
            nullableStringAdapter.toJson(writer, value.thumbnailUrl)
            writer.name("thumbnail_info")
            nullableThumbnailInfoAdapter.toJson(writer, value.thumbnailInfo)
            writer.name("thumbnail_file")
            nullableEncryptedFileInfoAdapter.toJson(writer, value.thumbnailFile)
            writer.endObject()
        }

        /**
         * The 36 is only an initial capacity for the builder.
         */
        override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("LocationInfo").append(')')
        }
    }
