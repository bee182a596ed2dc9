package cm.common.util.impl;

/**
 * Type provider interface, for objects that encapsulates type information
 */
public interface TypeProvider<T> {

  /**
   * Class object for the type this provider carries.
   */
  public Class<T> getType();
}
