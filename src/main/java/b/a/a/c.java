package b.a.a;

import b.f;

import com.google.b.e;
import com.google.b.t;

import okhttp3.ad;

final class c<T> implements f<ad, T> {
  private final e a;
  private final t<T> b;

  c(e gson, t<T> adapter) {
    this.a = gson;
    this.b = adapter;
  }

  /**
   * The body is closed in finally, so it is released even when reading throws.
   */
  @Override
  public T a(ad responseBody) {
    com.google.b.d.a_2 jsonReader = a.a(responseBody.d());
    try {
      return b.b(jsonReader);
    } finally {
      responseBody.close();
    }
  }
}
