/*
 * Base for JSON adapters that write a value to a JsonWriter and read one back from a JsonReader.
 * The concrete a(T) reuses the abstract writer to build an in-memory JsonElement tree.
 */
package com.google.a;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class ae<T> {
  public abstract void a(JsonWriter out, T value) throws IOException;

  /**
   * Writes {@code value} into an in-memory tree writer and returns the resulting tree.
   */
  public final com.google.gson.JsonElement a(T value) {
    try {
      com.google.gson.internal.bind.JsonTreeWriter jsonWriter = new com.google.gson.internal.bind.JsonTreeWriter();
      a(jsonWriter, value);
      return jsonWriter.get();
    } catch (IOException e) {
      // The checked IOException is rethrown unchecked, so callers of this method need not handle
      // it.
      throw new com.google.gson.JsonIOException(e);
    }
  }

  public abstract T a(JsonReader in) throws IOException;
}
