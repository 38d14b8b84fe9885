package b.a.a;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Converter factory that uses Gson to read and write JSON bodies.
 */
public final class a_2 extends Converter.Factory {
  /**
   * Builds the factory around a new gson instance made with its no-argument constructor.
   */
  public static a_2 a() {
    return a(new Gson());
  }

  /**
   * A null gson is rejected in the constructor.
   */
  public static a_2 a(Gson gson) {
    return new a_2(gson);
  }

  private final Gson a;

  private a_2(Gson gson) {
    if (gson == null) throw new NullPointerException("gson == null");
    this.a = gson;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = a.getAdapter(com.google.gson.reflect.TypeToken.get(type));
    return new c<>(a, adapter);
  }

  /**
   * Uses the same adapter lookup as the response side; only the wrapper differs: c reads bodies,
   * b_2 writes them.
   */
  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = a.getAdapter(com.google.gson.reflect.TypeToken.get(type));
    return new b_2<>(a, adapter);
  }

}
