/*
 * Flag whose raw value is converted to a Double.
 */
package app.flags;

import android.util.Log;

final class DoubleFlag
  extends Flag
{
  DoubleFlag(FlagSource source, String name, Double defaultValue)
  {
    super(source, name, defaultValue);
  }



  /**
   * Returns a Double unchanged, widens a Float and parses a String. Anything else is logged as an
   * error and yields null, including null, an Integer, or text such as "1.2x".
   */
  private final Double parseDouble(Object raw)
  {
    if (raw instanceof Double) {
      return (Double)raw;
    }
    if (raw instanceof Float)
      return Double.valueOf(((Float)raw).doubleValue());
    if (raw instanceof String) {
      try
      {
        return Double.valueOf((String)raw);
      }
      catch (NumberFormatException e)
      {
      }
    }
    Log.e("PhenotypeFlag", "Invalid double value for " + getName() + ": " + raw);
    return null;
  }

  @Override
  final Object convert(Object raw)
  {
    return parseDouble(raw);
  }
}
