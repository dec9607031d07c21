/*
 * Turns the companion object's providesTextContentRenderer method into a Dagger Factory, passing
 * every get() to that method on the held companion instance.
 */
package im.vector.matrix.android.internal.session.room;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.commonmark.renderer.text.TextContentRenderer;

public final class RoomModule_Companion_ProvidesTextContentRendererFactory implements Factory<TextContentRenderer> {
  private final RoomModule.Companion module;

  public RoomModule_Companion_ProvidesTextContentRendererFactory(RoomModule.Companion module) {
    this.module = module;
  }

  @Override
  public TextContentRenderer get() {
    return providesTextContentRenderer(module);
  }

  public static RoomModule_Companion_ProvidesTextContentRendererFactory create(
      RoomModule.Companion module) {
    return new RoomModule_Companion_ProvidesTextContentRendererFactory(module);
  }

  public static TextContentRenderer providesTextContentRenderer(RoomModule.Companion instance) {
    // If the companion returns null, checkNotNull throws with this message, so a missing renderer
    // shows up at injection time rather than at first use.
    return Preconditions.checkNotNull(instance.providesTextContentRenderer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
