/*
 * Scope annotation under which the session graph keeps one instance of a binding per
 * SessionComponent.
 */
package im.vector.matrix.android.internal.session

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class SessionScope
