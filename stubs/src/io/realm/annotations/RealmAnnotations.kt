// Stand-in for Realm's annotations (io.realm.annotations): no registry serves them.
// The in-memory store reads PrimaryKey, Ignore and LinkingObjects at run time; the others only mark.
package io.realm.annotations

import kotlin.reflect.KClass

/** The field whose value identifies the object: insertOrUpdate and copyToRealmOrUpdate upsert by it. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class PrimaryKey

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Index

/** A field the store neither copies nor queries. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Ignore

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Required

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RealmClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RealmModule(
        val library: Boolean = false,
        val allClasses: Boolean = false,
        val classes: Array<KClass<*>> = []
)

/** A RealmResults field computed from the objects whose field [value] links to this one. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class LinkingObjects(val value: String)

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class RealmField(val value: String = "", val name: String = "")
