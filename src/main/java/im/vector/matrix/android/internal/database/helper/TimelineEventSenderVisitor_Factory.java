/*
 * Builds TimelineEventSenderVisitor instances for Dagger. The visitor takes no dependencies, so
 * one shared factory serves all callers, and both get() and newInstance() construct a fresh
 * visitor on each call.
 */
package im.vector.matrix.android.internal.database.helper;

import dagger.internal.Factory;

public final class TimelineEventSenderVisitor_Factory implements Factory<TimelineEventSenderVisitor> {
  private static final TimelineEventSenderVisitor_Factory INSTANCE = new TimelineEventSenderVisitor_Factory();

  @Override
  public TimelineEventSenderVisitor get() {
    return new TimelineEventSenderVisitor();
  }

  public static TimelineEventSenderVisitor_Factory create() {
    return INSTANCE;
  }

  public static TimelineEventSenderVisitor newInstance() {
    return new TimelineEventSenderVisitor();
  }
}
