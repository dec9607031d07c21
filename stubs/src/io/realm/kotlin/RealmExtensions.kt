// Stand-in for Realm's Kotlin extensions (io.realm.kotlin), over the Realm stand-in in io.realm.
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = where(T::class.java)

inline fun <reified T : RealmModel> Realm.createObject(): T = createObject(T::class.java)

inline fun <reified T : RealmModel> Realm.createObject(primaryKeyValue: Any?): T = createObject(T::class.java, primaryKeyValue)

inline fun <reified T : RealmModel> Realm.delete() = delete(T::class.java)

fun RealmModel.isValid(): Boolean = RealmObject.isValid(this)

fun RealmModel.isManaged(): Boolean = RealmObject.isManaged(this)

fun RealmModel.deleteFromRealm() = RealmObject.deleteFromRealm(this)

fun <E : RealmModel> E.addChangeListener(listener: RealmChangeListener<E>) = RealmObject.addChangeListener(this, listener)

fun RealmModel.removeAllChangeListeners() = RealmObject.removeAllChangeListeners(this)
