package b.a.a;

import retrofit2.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final class b_2<T> implements Converter {

  /**
   * Request bodies are labelled as UTF-8 JSON, matching the charset the writer below encodes with.
   */
  private static final MediaType a =
      MediaType.get("application/json; charset=UTF-8");
  private static final Charset b = Charset.forName("UTF-8");

  private final Gson c;
  private final TypeAdapter<T> d;

  b_2(Gson gson, TypeAdapter<T> adapter) {
    this.c = gson;
    this.d = adapter;
  }

  /**
   * Unchecked cast: callers must pass a T.
   */
  @Override
  public Object convert(Object value) throws IOException {
    return b((T) value);
  }

  public RequestBody b(T value) throws IOException {
    okio.Buffer buffer = new okio.Buffer();
    OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), b);
    com.google.gson.stream.JsonWriter jsonWriter = c.newJsonWriter(writer);
    d.write(jsonWriter, value);
    // Closed before the buffer is read, so the body taken below holds all of the written output.
    jsonWriter.close();
    return RequestBody.create(b_2.a, buffer.readByteString());
  }
}
