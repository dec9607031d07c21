/*
 * Creates EmojiChooserViewModel with its no-argument constructor; create() returns one shared
 * factory, but get() still builds a new view model on every call.
 */
package im.vector.riotx.features.reactions;

import dagger.internal.Factory;

public final class EmojiChooserViewModel_Factory implements Factory<EmojiChooserViewModel> {
  @Override
  public EmojiChooserViewModel get() {
    return newInstance();
  }

  public static EmojiChooserViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmojiChooserViewModel newInstance() {
    return new EmojiChooserViewModel();
  }

  /**
   * The shared factory is built only when create() first loads this class.
   */
  private static final class InstanceHolder {
    private static final EmojiChooserViewModel_Factory INSTANCE = new EmojiChooserViewModel_Factory();
  }
}
