/*
 * Reads and writes UserAccountDataSync as a JSON object with a single "events" key, passing the
 * array to a Moshi List<Event> adapter. Other keys are skipped, and the list defaults to empty
 * when "events" is absent.
 */
package im.vector.matrix.android.internal.session.sync.model.accountdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import im.vector.matrix.android.api.session.events.model.Event

class UserAccountDataSyncJsonAdapter(moshi: Moshi) : JsonAdapter<UserAccountDataSync>() {

    private val options: JsonReader.Options = JsonReader.Options.of("events")

    /**
     * The "list" name passed here is only the property name Moshi uses in error messages; the JSON
     * key comes from options as "events".
     */
    private val listOfEventAdapter: JsonAdapter<List<Event>> = moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(), "list")

    override fun fromJson(reader: JsonReader): UserAccountDataSync {
        var list: List<Event>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> list = listOfEventAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'list' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fallback takes the list from a default-built instance, so {} yields an empty list,
        // while {"events":null} has already thrown above.
        return UserAccountDataSync(
                list = list ?: UserAccountDataSync().list
        )
    }

    /**
     * Always writes the "events" key, so an empty list serializes as [].
     */
    override fun toJson(writer: JsonWriter, value: UserAccountDataSync?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        listOfEventAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserAccountDataSync)"
    }
}
