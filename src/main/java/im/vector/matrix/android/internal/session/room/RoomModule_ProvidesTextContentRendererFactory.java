/*
 * Presents the static RoomModule.providesTextContentRenderer method as a Dagger Factory with no
 * fields, returning a non-null TextContentRenderer or throwing.
 */
package im.vector.matrix.android.internal.session.room;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.commonmark.renderer.text.TextContentRenderer;

public final class RoomModule_ProvidesTextContentRendererFactory implements Factory<TextContentRenderer> {
  @Override
  public TextContentRenderer get() {
    return providesTextContentRenderer();
  }

  /**
   * create() never allocates and hands back the same holder instance on every call, which works
   * because get() depends on no per-factory state.
   */
  public static RoomModule_ProvidesTextContentRendererFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TextContentRenderer providesTextContentRenderer() {
    return Preconditions.checkNotNull(RoomModule.providesTextContentRenderer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final RoomModule_ProvidesTextContentRendererFactory INSTANCE = new RoomModule_ProvidesTextContentRendererFactory();
  }
}
