/*
 * Scope marking objects kept once per MatrixComponent.
 */
package im.vector.matrix.android.internal.di

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class MatrixScope
