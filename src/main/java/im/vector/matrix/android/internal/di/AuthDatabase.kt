package im.vector.matrix.android.internal.di

import javax.inject.Qualifier

/**
 * Marks the Realm configuration of the authentication database.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class AuthDatabase
