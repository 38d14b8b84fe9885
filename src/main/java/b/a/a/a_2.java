package b.a.a;

import b.f;
import b.s;

import com.google.b.e;
import com.google.b.t;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ab;
import okhttp3.ad;

/**
 * Converter factory that uses Gson to read and write JSON bodies.
 */
public final class a_2 extends f.a_2 {
  /**
   * Builds the factory around a new gson instance made with its no-argument constructor.
   */
  public static a_2 a() {
    return a(new e());
  }

  /**
   * A null gson is rejected in the constructor.
   */
  public static a_2 a(e gson) {
    return new a_2(gson);
  }

  private final e a;

  private a_2(e gson) {
    if (gson == null) throw new NullPointerException("gson == null");
    this.a = gson;
  }

  @Override
  public f<ad, ?> a(Type type,
      Annotation[] annotations, s retrofit) {
    t<?> adapter = a.a(com.google.b.c.a_2.a(type));
    return new c<>(a, adapter);
  }

  /**
   * Uses the same adapter lookup as the response side; only the wrapper differs: c reads bodies,
   * b_2 writes them.
   */
  @Override
  public f<?, ab> a(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, s retrofit) {
    t<?> adapter = a.a(com.google.b.c.a_2.a(type));
    return new b_2<>(a, adapter);
  }

}
