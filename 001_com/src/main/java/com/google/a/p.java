/*
 * Forwards reads and writes to a delegate adapter that is set later, so this object can be handed
 * out before the real adapter exists.
 */
package com.google.a;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class p<T> extends ae<T> {
  private ae<T> a;

  /**
   * The delegate may be set only once; a second call throws AssertionError.
   */
  public void a(ae<T> typeAdapter) {
    if (a != null) {
      throw new AssertionError();
    }
    a = typeAdapter;
  }

  /**
   * Reading or writing before the delegate is set throws IllegalStateException.
   */
  @Override public T a(JsonReader in) throws IOException {
    if (a == null) {
      throw new IllegalStateException();
    }
    return a.a(in);
  }

  @Override public void a(JsonWriter out, T value) throws IOException {
    if (a == null) {
      throw new IllegalStateException();
    }
    a.a(out, value);
  }
}
