/*
 * Supplies CommandAutocompletePolicy instances to Dagger: one shared factory comes from create(),
 * and its get() builds a new policy each time.
 */
package im.vector.riotx.features.autocomplete.command;

import dagger.internal.Factory;

public final class CommandAutocompletePolicy_Factory implements Factory<CommandAutocompletePolicy> {
  @Override
  public CommandAutocompletePolicy get() {
    // Every call builds a new policy. Nothing is cached.
    return newInstance();
  }

  public static CommandAutocompletePolicy_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommandAutocompletePolicy newInstance() {
    return new CommandAutocompletePolicy();
  }

  /**
   * The JVM builds this holder's single factory lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final CommandAutocompletePolicy_Factory INSTANCE = new CommandAutocompletePolicy_Factory();
  }
}
