package b.a.a;

import retrofit2.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

final class c<T> implements Converter<ResponseBody, T> {
  private final Gson a;
  private final TypeAdapter<T> b;

  c(Gson gson, TypeAdapter<T> adapter) {
    this.a = gson;
    this.b = adapter;
  }

  /**
   * The body is closed in finally, so it is released even when reading throws.
   */
  @Override
  public T convert(ResponseBody responseBody) throws java.io.IOException {
    com.google.gson.stream.JsonReader jsonReader = a.newJsonReader(responseBody.charStream());
    try {
      return b.read(jsonReader);
    } finally {
      responseBody.close();
    }
  }
}
