package com.google.a;

import com.google.a.d.a_2;
import com.google.a.d.c_2;
import com.google.a.d.d_2;

import java.io.IOException;

final class m extends ae<Number> {
  final j a;

  m(j is) {
    a = is;
  }

  @Override
  public Number a(a_2 in) {
    if (in.f() == c_2.NULL) {
      in.j();
      return null;
    }
    return in.k();
  }

  @Override
  public void a(d_2 out, Number value) throws IOException {
    if (value == null) {
      out.f();
      return;
    }
    double doubleValue = value.doubleValue();
    j.access$8000(a, doubleValue);
    out.a(value);
  }
}
