/*
 * Lite protobuf-style message holding an optional int value, tracked by bit 0 of bitField, and a
 * repeated list of longs. Callers change it only through Builder, which runs copyOnWrite before
 * the first edit after a build and then calls the private mutators. The list starts as the empty
 * long list and is swapped for a mutable copy on the first write. dynamicMethod answers the base
 * class's generic requests for new instances, builders, field info, the default instance and the
 * parser.
 */
package app.flags;

import java.util.List;

public final class ProtoFlagValues extends LiteMessage<ProtoFlagValues, ProtoFlagValues.Builder> implements MessageView
{
  /**
   * Built and registered with LiteMessage in the static block below, before newBuilder or case 4
   * can use it.
   */
  private static final ProtoFlagValues DEFAULT_INSTANCE;
  private static volatile MessageParser<ProtoFlagValues> parser;
  private int bitField;
  private LongValues longList = LiteMessage.emptyLongList();
  private int value;

  static
  {
    ProtoFlagValues defaultInstance = new ProtoFlagValues();
    DEFAULT_INSTANCE = defaultInstance;
    LiteMessage.registerDefault(ProtoFlagValues.class, defaultInstance);
  }

  private ProtoFlagValues()
  {
  }

  public static Builder newBuilder()
  {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public final long getLong(int index)
  {
    return this.longList.getLong(index);
  }

  public final List<Long> getList()
  {
    return this.longList;
  }

  public final int getListSize()
  {
    return this.longList.size();
  }

  /**
   * True once setValue has run; until then getValue returns the int default 0.
   */
  public final boolean hasValue()
  {
    return (1 & this.bitField) != 0;
  }

  private final void setValue(int value)
  {
    this.bitField = (0x1 | this.bitField);
    this.value = value;
  }

  public final int getValue()
  {
    return this.value;
  }

  /**
   * Assigns a new empty list instead of emptying the old one, so a list reference a caller already
   * got from getList keeps its elements.
   */
  private final void clearList()
  {
    this.longList = LiteMessage.emptyLongList();
  }

  private final void addLong(long number)
  {
    ensureMutable();
    this.longList.addLong(number);
  }

  private final void addAllLongs(Iterable<? extends Long> numbers)
  {
    ensureMutable();
    MessageBase.addAll(numbers, this.longList);
  }

  /**
   * When the current list reports itself unmodifiable, as the empty list set at construction or by
   * clearList does, writes go to a mutable copy.
   */
  private final void ensureMutable()
  {
    if (!this.longList.isModifiable())
    {
      this.longList = LiteMessage.mutableCopy(this.longList);
    }
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg0, Object arg1)
  {
   
    switch (method)
    {
      case NEW_MUTABLE_INSTANCE:
      return new ProtoFlagValues();
      
    case NEW_BUILDER:
            return new ProtoFlagValues.Builder();
      
    case 3:
     
        Object[] fields = new Object[3];
        fields[0] = "";
        fields[1] = "";
        fields[2] = "";
        return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", fields);


      case 4:
      return DEFAULT_INSTANCE;

      // The parser is created lazily with double-checked locking on the volatile field, so every
      // caller after the first gets the same one.
      case 5:
      MessageParser<ProtoFlagValues> result = parser;
      if (result == null)
        synchronized (ProtoFlagValues.class)
        {
          result = parser;
          if (result == null)
          {
            LiteMessage.DefaultParser<ProtoFlagValues> newParser = new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
            parser = newParser;
            result = newParser;
          }
        }


      return result;

      case 6:
      return Byte.valueOf((byte) 1);

      case 7:
      return null;

      default:
      throw new UnsupportedOperationException();
    }
  }


  public static final class Builder extends LiteMessage.Builder<ProtoFlagValues, ProtoFlagValues.Builder>
          implements MessageView
  {
      private Builder()
    {
      super(ProtoFlagValues.DEFAULT_INSTANCE);
    }

    /**
     * Empties the long list; value and its has-bit are left unchanged.
     */
    public final Builder clearValue() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        this.instance.clearList();
        return this;
    }

    public final Builder setValue(int value)
    {
      // After build, copyOnWrite runs before the change. Resetting isBuilt lets later edits skip
      // the copy until the next build.
      if (this.isBuilt)
      {
        copyOnWrite();
        this.isBuilt = false;
      }
      this.instance.setValue(value);
      return this;
    }

    public final Builder addLong(long number)
    {
      if (this.isBuilt)
      {
        copyOnWrite();
        this.isBuilt = false;
      }
      this.instance.addLong(number);
      return this;
    }

    public final Builder addAllLongs(Iterable<? extends Long> numbers)
    {
      if (this.isBuilt)
      {
        copyOnWrite();
        this.isBuilt = false;
      }
      this.instance.addAllLongs(numbers);
      return this;
    }

  }
}
