/*
 * Converts a PushRule to and from a JSON object with Moshi, handing each field to a typed adapter
 * built once from the given Moshi instance. Reading matches keys by index against a fixed name
 * table, skips unknown keys, and fails if actions, enabled or rule_id is missing or null. Optional
 * fields are applied afterwards on a copy, and only when their key appeared. Writing passes all
 * six fields in a fixed order.
 */
package im.vector.matrix.android.api.pushrules.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PushRuleJsonAdapter(moshi: Moshi) : JsonAdapter<PushRule>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson are
   * numbered to match, so reordering the names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actions", "default", "enabled",
      "rule_id", "conditions", "pattern")

  private val listOfAnyAdapter: JsonAdapter<List<Any>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Any::class.java), emptySet(), "actions")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "default")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ruleId")

  private val nullableListOfPushConditionAdapter: JsonAdapter<List<PushCondition>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PushCondition::class.java),
          emptySet(), "conditions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pattern")

  override fun fromJson(reader: JsonReader): PushRule {
    var actions: List<Any>? = null
    var _default: Boolean? = null
    // The Set flags tell an absent key apart from one given as null; for example "pattern": null
    // still replaces the constructor default with null.
    var defaultSet = false
    var enabled: Boolean? = null
    var ruleId: String? = null
    var conditionsSet = false
    var conditions: List<PushCondition>? = null
    var patternSet = false
    var pattern: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key given as JSON null fails at once with the reader path, and does not wait
        // for the final check.
        0 -> actions = listOfAnyAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'actions' was null at ${reader.path}")
        1 -> {
          _default = nullableBooleanAdapter.fromJson(reader)
          defaultSet = true
        }
        2 -> enabled = booleanAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'enabled' was null at ${reader.path}")
        3 -> ruleId = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'ruleId' was null at ${reader.path}")
        4 -> {
          conditions = nullableListOfPushConditionAdapter.fromJson(reader)
          conditionsSet = true
        }
        5 -> {
          pattern = nullableStringAdapter.fromJson(reader)
          patternSet = true
        }
        -1 -> {
          // selectName gave -1 for an unknown key, so both its name and its value are skipped and
          // parsing continues.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after endObject, so keys may arrive in any order.
    var result = PushRule(
        actions = actions
            ?: throw JsonDataException("Required property 'actions' missing at ${reader.path}"),
        enabled = enabled
            ?: throw JsonDataException("Required property 'enabled' missing at ${reader.path}"),
        ruleId = ruleId
            ?: throw JsonDataException("Required property 'ruleId' missing at ${reader.path}"))
    // Optional properties keep their constructor defaults unless present in the JSON
    result = result.copy(
        default = if (defaultSet) _default else result.default,
        conditions = if (conditionsSet) conditions else result.conditions,
        pattern = if (patternSet) pattern else result.pattern)
    return result
  }

  override fun toJson(writer: JsonWriter, value: PushRule?) {
    // Only non-null rules are accepted; callers writing nullable values must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actions")
    listOfAnyAdapter.toJson(writer, value.actions)
    writer.name("default")
    nullableBooleanAdapter.toJson(writer, value.default)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("rule_id")
    stringAdapter.toJson(writer, value.ruleId)
    writer.name("conditions")
    nullableListOfPushConditionAdapter.toJson(writer, value.conditions)
    writer.name("pattern")
    nullableStringAdapter.toJson(writer, value.pattern)
    writer.endObject()
  }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PushRule)"
    }
}
