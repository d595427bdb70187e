package com.google.a;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class n extends ae<Number> {
  final com.google.gson.Gson a;

  n(com.google.gson.Gson is) {
    a = is;
  }

  @Override
  public Number a(JsonReader in) {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    return (float) in.nextDouble();
  }

  @Override
  public void a(JsonWriter out, Number value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    float floatValue = value.floatValue();
    com.google.gson.Gson.access$8000(a, floatValue);
    out.value(value);
  }

}
