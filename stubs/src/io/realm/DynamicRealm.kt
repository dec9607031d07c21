// Stand-in for Realm's io.realm.DynamicRealm, RealmSchema, RealmObjectSchema, FieldAttribute and
// DynamicRealmObject, as a RealmMigration sees them. The in-memory store starts empty in each process and
// is never migrated, so the schema calls only record the class names and chain.
package io.realm

class DynamicRealm internal constructor() {
    val schema = RealmSchema()
}

class RealmSchema internal constructor() {
    private val classes = HashMap<String, RealmObjectSchema>()

    fun get(className: String): RealmObjectSchema = create(className)

    fun create(className: String): RealmObjectSchema = classes.getOrPut(className) { RealmObjectSchema() }
}

class RealmObjectSchema internal constructor() {
    fun interface Function {
        fun apply(obj: DynamicRealmObject)
    }

    fun addField(fieldName: String, fieldType: Class<*>, vararg attributes: FieldAttribute) = this

    fun removeField(fieldName: String) = this

    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema) = this

    fun addRealmListField(fieldName: String, primitiveType: Class<*>) = this

    fun setRequired(fieldName: String, required: Boolean) = this

    fun addPrimaryKey(fieldName: String) = this

    /** Applies [function] to every object of the class: there are none in a fresh in-memory store. */
    fun transform(function: Function) = this
}

/** An object of a class seen through its schema, as a migration's transform gets it. */
class DynamicRealmObject internal constructor()

enum class FieldAttribute { INDEXED, PRIMARY_KEY, REQUIRED }
