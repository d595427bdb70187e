package com.google.a;

import com.google.a.d.a_2;
import com.google.a.d.d_2;

import java.io.IOException;

final class p<T> extends ae<T> {
  private ae<T> a;

  public void a(ae<T> typeAdapter) {
    if (a != null) {
      throw new AssertionError();
    }
    a = typeAdapter;
  }

  @Override public T a(a_2 in) {
    if (a == null) {
      throw new IllegalStateException();
    }
    return a.a(in);
  }

  @Override public void a(d_2 out, T value) throws IOException {
    if (a == null) {
      throw new IllegalStateException();
    }
    a.a(out, value);
  }
}
