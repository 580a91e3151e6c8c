/*
 * Exposes one static SharedHolder instance and one Product, both built once when the class
 * initializes.
 */
package app.shared;

import org.jetbrains.annotations.NotNull;

public final class SharedHolder {

  @NotNull
  public static final SharedHolder instance = new SharedHolder();
  public static final core.factory.Product defaults = core.factory.Factory.create();
}
