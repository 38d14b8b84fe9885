package b.a.a;

import b.f;

import com.google.b.e;
import com.google.b.t;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.ab;
import okhttp3.v;

final class b_2<T> implements f {

  /**
   * Request bodies are labelled as UTF-8 JSON, matching the charset the writer below encodes with.
   */
  private static final v a =
      v.b("application/json; charset=UTF-8");
  private static final Charset b = Charset.forName("UTF-8");

  private final e c;
  private final t<T> d;

  b_2(e gson, t<T> adapter) {
    this.c = gson;
    this.d = adapter;
  }

  /**
   * Unchecked cast: callers must pass a T.
   */
  @Override
  public Object a(Object value) throws IOException {
    return b((T) value);
  }

  public ab b(T value) throws IOException {
    a.c buffer = new a.c();
    OutputStreamWriter writer = new OutputStreamWriter(buffer.d(), b);
    com.google.b.d.c jsonWriter = c.a(writer);
    d.a(jsonWriter, value);
    // Closed before the buffer is read, so the body taken below holds all of the written output.
    jsonWriter.close();
    return ab.a(b_2.a, buffer.o());
  }
}
