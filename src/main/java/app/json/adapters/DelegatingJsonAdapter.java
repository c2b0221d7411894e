/*
 * Placeholder adapter that forwards reading and writing to a delegate assigned after construction,
 * for example by AdapterChain.endLookup; until then both directions throw IllegalStateException.
 * type and fieldName feed AdapterChain's error messages, and cacheKey is the key it is published
 * under in Moshi's adapter cache.
 */
package app.json.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class DelegatingJsonAdapter extends JsonAdapter {
    public final Object cacheKey;
    /**
     * Left null by the constructor; AdapterChain replaces it when another adapter was already
     * cached under cacheKey.
     */
    public JsonAdapter delegate;
    public final String fieldName;
    public final Type type;

    public DelegatingJsonAdapter(Type type, String fieldName, Object cacheKey) {
        this.type = type;
        this.fieldName = fieldName;
        this.cacheKey = cacheKey;
    }

    public Object fromJson(JsonReader jsonReader) throws IOException {
        JsonAdapter jsonAdapter = this.delegate;
        if (jsonAdapter != null) {
            return jsonAdapter.fromJson(jsonReader);
        }
        throw new IllegalStateException("JsonAdapter isn't ready");
    }

    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        JsonAdapter jsonAdapter = this.delegate;
        if (jsonAdapter != null) {
            jsonAdapter.toJson(jsonWriter, obj);
            return;
        }
        throw new IllegalStateException("JsonAdapter isn't ready");
    }

    /**
     * Shows the delegate's description once assigned, otherwise the default Object form.
     */
    public String toString() {
        JsonAdapter jsonAdapter = this.delegate;
        return jsonAdapter != null ? jsonAdapter.toString() : super.toString();
    }
}
