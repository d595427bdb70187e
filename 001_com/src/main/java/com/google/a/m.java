/*
 * Adapts a Number to and from JSON as a double. A JSON null reads as null and a null value writes
 * as null, while any other token is read with nextDouble.
 */
package com.google.a;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class m extends ae<Number> {
  final com.google.gson.Gson a;

  m(com.google.gson.Gson is) {
    a = is;
  }

  @Override
  public Number a(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    return in.nextDouble();
  }

  @Override
  public void a(JsonWriter out, Number value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    double doubleValue = value.doubleValue();
    // JSON has no literal for NaN or the infinities, so such values are rejected rather than
    // written. For example Double.NaN throws, while 1.5 is written as the original Number.
    if (Double.isNaN(doubleValue) || Double.isInfinite(doubleValue)) throw new IllegalArgumentException(doubleValue + " is not a valid double value as per JSON specification. To override this behavior, use GsonBuilder.serializeSpecialFloatingPointValues() method.");
    out.value(value);
  }
}
