/*
 * Wraps the companion object's providesParser method as a Dagger Factory, returning whatever
 * commonmark Parser that method builds on each get() call.
 */
package im.vector.matrix.android.internal.session.room;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.commonmark.parser.Parser;

public final class RoomModule_Companion_ProvidesParserFactory implements Factory<Parser> {
  private final RoomModule.Companion module;

  public RoomModule_Companion_ProvidesParserFactory(RoomModule.Companion module) {
    this.module = module;
  }

  @Override
  public Parser get() {
    return providesParser(module);
  }

  public static RoomModule_Companion_ProvidesParserFactory create(RoomModule.Companion module) {
    return new RoomModule_Companion_ProvidesParserFactory(module);
  }

  public static Parser providesParser(RoomModule.Companion instance) {
    // Null results are rejected here, so callers always receive either a non-null Parser or an
    // exception.
    return Preconditions.checkNotNull(instance.providesParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
