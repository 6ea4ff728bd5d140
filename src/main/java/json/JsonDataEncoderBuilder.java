/*
 * Collects encoders keyed by class in two maps and passes both maps, the fallback encoder and the
 * null-value flag to an e_2 context created for each encode call. Registering a class in one map
 * removes it from the other, so a class is never in both. String, Boolean and Date encoders are
 * registered at construction. The default fallback throws EncodingException naming the type it
 * could not encode.
 */
package json;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import p7.a_2;
import p7.c_2;
import p7.f_2;

public final class JsonDataEncoderBuilder implements q7.b_2<JsonDataEncoderBuilder> {
    private static final c_2<Object> DEFAULT_FALLBACK_ENCODER = (o, context) -> encodeUnknown(o, context);
    private static final p7.e_2<String> STRING_ENCODER = (value, context) -> encodeString(value, context);
    private static final p7.e_2<Boolean> BOOLEAN_ENCODER = (value, context) -> encodeBoolean(value, context);
    private static final DateEncoder DATE_ENCODER = new DateEncoder();
    private final Map<Class<?>, c_2<?>> objectEncoders = new HashMap<>();
    private final Map<Class<?>, p7.e_2<?>> valueEncoders = new HashMap<>();

    private c_2<Object> fallbackEncoder = DEFAULT_FALLBACK_ENCODER;

    private boolean ignoreNullValues = false;

    public JsonDataEncoderBuilder() {
        registerValueEncoder(String.class, STRING_ENCODER);
        registerValueEncoder(Boolean.class, BOOLEAN_ENCODER);
        registerValueEncoder(Date.class, DATE_ENCODER);
    }

    private static void encodeUnknown(Object obj, p7.d_2 context) throws IOException {
        // getCanonicalName is null for anonymous and local classes, so the message can end in
        // "null".
        throw new EncodingException("Couldn't find encoder for type "
                + obj.getClass().getCanonicalName());
    }

    @Override
    public <U> JsonDataEncoderBuilder a(Class<U> clazz, c_2<? super U> encoder) {
        objectEncoders.put(clazz, encoder);
        // Removing the class from the value map keeps the most recent registration as the only one
        // in effect.
        valueEncoders.remove(clazz);
        return this;
    }

    public <T> JsonDataEncoderBuilder registerValueEncoder(Class<T> clazz,
                                                           p7.e_2<? super T> encoder) {
        valueEncoders.put(clazz, encoder);
        objectEncoders.remove(clazz);
        return this;
    }

    private static void encodeString(String str, f_2 context) throws IOException {
        context.b(str);
    }

    private static void encodeBoolean(Boolean bool, f_2 context) throws IOException {
        context.e(bool);
    }

    public a_2 build() {
        return new a_2() {
            @Override
            public void a(Object obj, Writer writer) throws IOException {
                // A fresh context is built on each call from the builder's maps and current null
                // flag, so registrations made after build still affect later encodes.
                e_2 objectEncoderContext = new e_2(
                        writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues);
                objectEncoderContext.i(obj, false);
                objectEncoderContext.r();
            }

            @Override
            public String b(Object obj) {
                StringWriter stringWriter = new StringWriter();
                try {
                    // Any IOException is swallowed, so a failed encode returns whatever text was
                    // written before the failure, possibly nothing.
                    a(obj, stringWriter);
                } catch (IOException ignored) {

                }
                return stringWriter.toString();
            }
        };
    }

    public JsonDataEncoderBuilder configure(q7.a_2 format) {
        // Passes this builder to the format's a method and returns the builder for chaining.
        format.a(this);
        return this;
    }

    public JsonDataEncoderBuilder ignoreNullValues(boolean ignoreNullValues) {
        this.ignoreNullValues = ignoreNullValues;
        return this;
    }

    private static final class DateEncoder implements p7.e_2 {

        private static final DateFormat dateFormat;

        static {
            // Formats in UTC with millisecond precision and a literal Z; for example, a Date at
            // epoch 0 becomes 1970-01-01T00:00:00.000Z.
            dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void a(Object o, Object o1) throws IOException {
            // The casts bridge the raw interface to the typed encode method, and a non-Date value
            // throws ClassCastException.
            encode((Date) o, (f_2) o1);
        }

        public void encode(Date date, f_2 context) throws IOException {
            context.b(dateFormat.format(date));
        }
    }
}
