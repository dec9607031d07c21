package im.vector.riotx.core.di

import javax.inject.Scope

/** The life of one activity's [ScreenComponent]: a binding with this scope is made once for the activity. */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenScope
