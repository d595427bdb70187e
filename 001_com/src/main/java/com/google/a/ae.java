package com.google.a;

import com.google.a.d.a_2;
import com.google.a.d.d_2;

import java.io.IOException;

public abstract class ae<T> {
  public abstract void a(d_2 out, T value) throws IOException;

  /**
   * Writes {@code value} into an in-memory tree writer and returns the resulting tree.
   */
  public final t a(T value) {
    try {
      com.google.a.b.a.j jsonWriter = new com.google.a.b.a.j();
      a(jsonWriter, value);
      return jsonWriter.a();
    } catch (IOException e) {
      throw new u(e);
    }
  }

  public abstract T a(a_2 in);
}
