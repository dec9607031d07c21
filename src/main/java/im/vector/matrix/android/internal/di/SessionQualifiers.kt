package im.vector.matrix.android.internal.di

import javax.inject.Qualifier

/** The id of the session (a String). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class SessionId

/** The Matrix id of the session's user (a String). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class UserId

/** The id of the session's device (a String?). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class DeviceId

/** The md5 of the user id, which names the session's folders (a String). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class UserMd5

/** The folder of the session's files. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class SessionFilesDirectory

/** The folder of the session's cache. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class SessionCacheDirectory

/** The app's cache folder. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class CacheDirectory

/** The app's external files folder. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ExternalFilesDirectory

/** The http client that sends the session's access token. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class Authenticated

/** The http client that sends no access token. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class Unauthenticated

/** The Realm of the session's synced data. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class SessionDatabase

/** The Realm of the session's identity server data. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class IdentityDatabase
