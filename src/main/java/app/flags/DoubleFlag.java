package app.flags;

import android.util.Log;

final class DoubleFlag
  extends Flag
{
  DoubleFlag(FlagSource source, String name, Double defaultValue)
  {
    super(source, name, defaultValue);
  }



  private final Double parseDouble(Object raw)
  {
    if ((raw instanceof Double)) {
      return (Double)raw;
    }
    if ((raw instanceof Float))
      return Double.valueOf(((Float)raw).doubleValue());
    if ((raw instanceof String)) {
      try
      {
        Double parsed = Double.valueOf(Double.parseDouble((String)raw));
        return parsed;
      }
      catch (NumberFormatException e)
      {
      }
    }
    String name = super.getName();
    String text = String.valueOf(raw);
    int length = 27 + String.valueOf(name).length() + String.valueOf(text).length();
    Log.e("PhenotypeFlag", new StringBuilder(length).append("Invalid double value for ").append(name).append(": ").append(text).toString());
    return null;
  }

  @Override
  final Object convert(Object raw)
  {
    return parseDouble(raw);
  }
}
