package retrofit2.converter.gson;

import retrofit2.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  /**
   * The body is closed in finally, so it is released even when reading throws.
   */
  @Override
  public T convert(ResponseBody responseBody) throws java.io.IOException {
    com.google.gson.stream.JsonReader jsonReader = gson.newJsonReader(responseBody.charStream());
    try {
      return adapter.read(jsonReader);
    } finally {
      responseBody.close();
    }
  }
}
