/*
 * Converts SyncWorker.Params to and from JSON with Moshi, field by field. fromJson matches each
 * key against a fixed name list by index, rejects explicit nulls for the non-null fields, requires
 * sessionId, and uses the data-class defaults for any other key that is absent. toJson writes the
 * four keys in the same order the reader expects.
 */
package im.vector.matrix.android.internal.session.sync.job

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SyncWorker_ParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SyncWorker.Params>() {
    /**
     * The order here fixes the indices 0 to 3 that selectName returns and fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "timeout",
        "automaticallyRetry", "lastFailureMessage")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "sessionId")
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaPrimitiveType,
        emptySet(), "timeout")
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaPrimitiveType, emptySet(), "automaticallyRetry")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "lastFailureMessage")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SyncWorker.Params").append(')')
    }

    override fun fromJson(reader: JsonReader): SyncWorker.Params {
        var sessionId: String? = null
        var timeout: Long? = null
        var automaticallyRetry: Boolean? = null
        var lastFailureMessage: String? = null
        // Records whether the key was present at all, because its value alone cannot tell an
        // explicit null from an absent key.
        var lastFailureMessageSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options give -1 and are skipped with their values, so extra
                    // fields do not break reading.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws at once, while a missing key is caught only after
                    // the whole object is read.
                    sessionId = this.stringAdapter.fromJson(reader)
                    if (sessionId == null)
                        throw JsonDataException("Non-null value 'sessionId' was null at ${reader.path}")
                }
                1 -> {
                    timeout = this.longAdapter.fromJson(reader)
                    if (timeout == null)
                        throw JsonDataException("Non-null value 'timeout' was null at ${reader.path}")
                }
                2 -> {
                    automaticallyRetry = this.booleanAdapter.fromJson(reader)
                    if (automaticallyRetry == null)
                        throw JsonDataException("Non-null value 'automaticallyRetry' was null at ${reader.path}")
                }
                3 -> {
                    lastFailureMessage = this.nullableStringAdapter.fromJson(reader)
                    lastFailureMessageSet = true
                }
            }
        }
        reader.endObject()
        // sessionId has no default in Params, so it is the only key whose absence is an error.
        if (sessionId == null)
            throw JsonDataException("Required property 'sessionId' missing at ${reader.path}")
        // Properties absent from the JSON keep the constructor defaults
        val params = SyncWorker.Params(sessionId)
        return params.copy(
            timeout = timeout ?: params.timeout,
            automaticallyRetry = automaticallyRetry ?: params.automaticallyRetry,
            lastFailureMessage = if (lastFailureMessageSet) lastFailureMessage else params.lastFailureMessage
        )
    }

    override fun toJson(writer: JsonWriter, value: SyncWorker.Params?) {
        // Only non-null values are accepted; a nullable value must go through nullSafe.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the options order, so output from toJson reads back through
        // fromJson.
        writer.beginObject()
        writer.name("sessionId")
        this.stringAdapter.toJson(writer, value.sessionId)
        writer.name("timeout")
        this.longAdapter.toJson(writer, value.timeout)
        writer.name("automaticallyRetry")
        this.booleanAdapter.toJson(writer, value.automaticallyRetry)
        writer.name("lastFailureMessage")
        this.nullableStringAdapter.toJson(writer, value.lastFailureMessage)
        writer.endObject()
    }
}
