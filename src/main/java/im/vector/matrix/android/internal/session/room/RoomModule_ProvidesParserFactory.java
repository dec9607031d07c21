/*
 * Adapts the static RoomModule.providesParser method to Dagger's Factory interface. get() calls it
 * directly and rejects a null result.
 */
package im.vector.matrix.android.internal.session.room;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.commonmark.parser.Parser;

public final class RoomModule_ProvidesParserFactory implements Factory<Parser> {
  @Override
  public Parser get() {
    return providesParser();
  }

  /**
   * Returns the single stateless instance held in InstanceHolder rather than allocating a new
   * factory on each call.
   */
  public static RoomModule_ProvidesParserFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Parser providesParser() {
    return Preconditions.checkNotNull(RoomModule.providesParser(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final RoomModule_ProvidesParserFactory INSTANCE = new RoomModule_ProvidesParserFactory();
  }
}
