/*
 * Registry that maps a containing message plus a field number to a lite extension. getInstance
 * lazily publishes the shared empty registry, and getFullInstance lazily builds one through
 * RegistryLoader. Both use double-checked locking on volatile fields, so callers that arrive at
 * the same time see one published object.
 */
package app.flags;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FlagRegistry
{
  private static final FlagRegistry EMPTY_INSTANCE = new FlagRegistry(true);
  private static volatile FlagRegistry defaultInstance = null;
  private static volatile FlagRegistry fullInstance = null;
  private final Map<ObjectIntPair, LiteMessage.Extension<?, ?>> extensionsByKey;

  FlagRegistry()
  {
    this.extensionsByKey = new HashMap<>();
  }

  /**
   * Backs EMPTY_INSTANCE with an immutable empty map, so every lookup on that registry returns
   * null.
   */
  private FlagRegistry(boolean empty)
  {
    this.extensionsByKey = Collections.emptyMap();
  }

  public static FlagRegistry getInstance()
  {
    FlagRegistry registry = defaultInstance;
    if (registry == null) {
      synchronized (FlagRegistry.class) {
        registry = defaultInstance;
        if (registry == null) {
          registry = EMPTY_INSTANCE;
          defaultInstance = registry;
        }
      }

    }
    return registry;
  }

  public static FlagRegistry getFullInstance()
  {
    FlagRegistry registry = fullInstance;
    if (registry != null) {
      return registry;
    }

    synchronized (FlagRegistry.class) {
      registry = fullInstance;
      if (registry != null) {
        return registry;
      }
      registry = RegistryLoader.load(FlagRegistry.class);
      fullInstance = registry;
      return registry;
    }
  }

  /**
   * Builds a throwaway key for the lookup. ObjectIntPair compares by identity, so the caller must
   * pass the same containingType instance that is in the stored key; an equal copy does not match.
   * Returns null when no entry exists.
   */
  public final <ContainingType extends ProtoMessage> LiteMessage.Extension<ContainingType, ?> findLiteExtensionByNumber(ContainingType containingType, int number)
  {
    return (LiteMessage.Extension)this.extensionsByKey.get(new ObjectIntPair(containingType, number));
  }

  static final class ObjectIntPair
  {
    private final Object object;
    private final int number;

    ObjectIntPair(Object object, int number)
    {
      this.object = object;
      this.number = number;
    }

    @Override
    public final boolean equals(Object other)
    {
      if (!(other instanceof ObjectIntPair)) {
        return false;
      }
      ObjectIntPair pair = (ObjectIntPair)other;
      // Reference equality on object matches the identityHashCode used in hashCode, which keeps
      // the equals and hashCode contract.
      return (this.object == pair.object) && (this.number == pair.number);
    }

    @Override
    public final int hashCode()
    {
      // Identity hash times 65535 plus the number: an identity hash of 2 with number 5 gives
      // 131075. int overflow simply wraps around.
      return System.identityHashCode(this.object) * 65535 + this.number;
    }
  }
}
