/*
 * Reads and writes ThreePidData as a JSON object with five required keys. email, msisdn and
 * country go through a String adapter, and the two nested objects go through adapters taken from
 * the same Moshi instance. fromJson walks the object once, assigning each known key by its index
 * in options and skipping unknown keys. It builds ThreePidData only after endObject, and it throws
 * JsonDataException with the reader path when any key is JSON null or absent. toJson writes all
 * five keys in the same order and rejects a null value.
 */
package im.vector.matrix.android.internal.auth.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ThreePidDataJsonAdapter(moshi: Moshi) : JsonAdapter<ThreePidData>() {

    /**
     * These positions match the when branches below, from 0 for email through 4 for
     * registrationParams.
     */
    private val options = JsonReader.Options.of("email", "msisdn", "country", "addThreePidRegistrationResponse", "registrationParams")

    /**
     * A JSON null read through this adapter comes back as null, and each branch turns that into an
     * error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    private val addThreePidRegistrationResponseAdapter: JsonAdapter<AddThreePidRegistrationResponse> = moshi.adapter(AddThreePidRegistrationResponse::class.java, emptySet(), "addThreePidRegistrationResponse")

    private val registrationParamsAdapter: JsonAdapter<RegistrationParams> = moshi.adapter(RegistrationParams::class.java, emptySet(), "registrationParams")

    override fun fromJson(reader: JsonReader): ThreePidData? {
        var email: String? = null
        var msisdn: String? = null
        var country: String? = null
        var addThreePidRegistrationResponse: AddThreePidRegistrationResponse? = null
        var registrationParams: RegistrationParams? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value fails at once, so {"email":null} throws the "Non-null value"
                    // error rather than the later "Required property" error.
                    email = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'email' was null at ${reader.path}")
                }
                1 -> {
                    msisdn = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'msisdn' was null at ${reader.path}")
                }
                2 -> {
                    country = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'country' was null at ${reader.path}")
                }
                3 -> {
                    addThreePidRegistrationResponse = addThreePidRegistrationResponseAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'addThreePidRegistrationResponse' was null at ${reader.path}")
                }
                4 -> {
                    registrationParams = registrationParamsAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'registrationParams' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Fields are checked only after the whole object has been read. A repeated key keeps its
        // last value, and a missing key throws, so an object without country fails with "Required
        // property 'country' missing".
        return ThreePidData(
                email = email ?: throw JsonDataException("Required property 'email' missing at ${reader.path}"),
                msisdn = msisdn ?: throw JsonDataException("Required property 'msisdn' missing at ${reader.path}"),
                country = country ?: throw JsonDataException("Required property 'country' missing at ${reader.path}"),
                addThreePidRegistrationResponse = addThreePidRegistrationResponse
                        ?: throw JsonDataException("Required property 'addThreePidRegistrationResponse' missing at ${reader.path}"),
                registrationParams = registrationParams
                        ?: throw JsonDataException("Required property 'registrationParams' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value_: ThreePidData?) {
        if (value_ == null) {
            // Writing null is refused; wrap the adapter with nullSafe() to allow it.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("msisdn")
        stringAdapter.toJson(writer, value_.msisdn)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("addThreePidRegistrationResponse")
        // Nested values are serialised by their own adapters, taken from the Moshi instance passed
        // to the constructor.
        addThreePidRegistrationResponseAdapter.toJson(writer, value_.addThreePidRegistrationResponse)
        writer.name("registrationParams")
        registrationParamsAdapter.toJson(writer, value_.registrationParams)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ThreePidData)"
    }
}
