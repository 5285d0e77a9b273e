package us.obdalix.hy2droid.proxy;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import r2.n_2;

public final class RuPrefixLoader {
    /**
     * Volatile so that a bundle published by one thread is fully visible to readers on the
     * unlocked fast path.
     */
    public static volatile RuDirectAccessRouteBundle cachedBundle;
    public static final RuPrefixLoader INSTANCE = new RuPrefixLoader();
    public static final int $stable = 8;

    public final RuDirectAccessRouteBundle loadBundle(Context context) throws IOException, JSONException {
        n_2.e(context, "context");
        // Fast path: after the first successful load, no lock is taken.
        RuDirectAccessRouteBundle cached = cachedBundle;
        if (cached != null) {
            return cached;
        }
        synchronized (this) {
            // Checked again under the lock so that threads racing past the fast path read the
            // assets only once.
            RuDirectAccessRouteBundle current = cachedBundle;
            if (current != null) {
                return current;
            }

            // If any step throws, nothing is cached and the next call tries the whole load again.
            InputStream prefixStream = context.getAssets().open("routing/ru-prefixes.txt");
            n_2.d(prefixStream, "open(...)");
            Charset charset = A2.c_2.b;
            BufferedReader prefixReader = new BufferedReader(new InputStreamReader(prefixStream, charset), 8192);
            List prefixes;
            try {
                // Trimmed, non-blank lines parsed into IP prefixes.
                prefixes = z2.l_2.n(z2.l_2.l(z2.l_2.h(z2.l_2.l(o2.g_2.c(prefixReader),
                        TrimFunction.INSTANCE), IsNotBlankFunction.INSTANCE), ParsePrefixFunction.INSTANCE));
            } catch (Throwable e) {
                o2.a_2.a(prefixReader, e);
                throw e;
            }
            o2.a_2.a(prefixReader, null);

            InputStream metadataStream = context.getAssets().open("routing/ru-prefixes.metadata.json");
            n_2.d(metadataStream, "open(...)");
            BufferedReader metadataReader = new BufferedReader(new InputStreamReader(metadataStream, charset), 8192);
            JSONObject metadataJson;
            try {
                metadataJson = new JSONObject(o2.g_2.d(metadataReader));
            } catch (Throwable e) {
                o2.a_2.a(metadataReader, e);
                throw e;
            }
            o2.a_2.a(metadataReader, null);

            // A missing key yields an empty string, not null.
            String queryTime = metadataJson.optString("query_time");
            n_2.d(queryTime, "optString(...)");
            String generatedAt = metadataJson.optString("generated_at");
            n_2.d(generatedAt, "optString(...)");
            // Falls back to the number of parsed prefixes, e.g. 3 valid lines without
            // "total_count" gives 3.
            int totalCount = metadataJson.optInt("total_count", prefixes.size());
            RuDirectAccessRouteBundle bundle = new RuDirectAccessRouteBundle(queryTime, generatedAt, totalCount, prefixes);
            // Published only after the bundle is fully built.
            cachedBundle = bundle;
            return bundle;
        }
    }
}
