/*
 * Loads the bundled list of IP prefixes and its metadata from app assets once per process and
 * caches the result. loadBundle runs routing/ru-prefixes.txt line by line through TrimFunction,
 * IsNotBlankFunction and ParsePrefixFunction, then reads the metadata JSON. It stores the combined
 * RuDirectAccessRouteBundle in the volatile cachedBundle, and later calls return that object
 * without touching assets.
 */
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

import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.io.TextStreamsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.sequences.SequencesKt;

import kotlin.text.Charsets;

public final class RuPrefixLoader {
    /**
     * Written only inside the lock after a complete successful load. Being volatile lets the
     * unlocked fast path see a fully built bundle.
     */
    public static volatile RuDirectAccessRouteBundle cachedBundle;
    public static final RuPrefixLoader INSTANCE = new RuPrefixLoader();
    public static final int $stable = 8;

    /**
     * The first successful call decides the content for the rest of the process, and the context
     * passed to later calls goes unused once a bundle is cached.
     */
    public final RuDirectAccessRouteBundle loadBundle(Context context) throws IOException, JSONException {
        Intrinsics.checkNotNullParameter(context, "context");
        // Double-checked caching: the unlocked read serves later calls, and the locked re-check
        // stops two first callers from both loading. If loading throws, nothing is cached and the
        // next call tries again.
        RuDirectAccessRouteBundle cached = cachedBundle;
        if (cached != null) {
            return cached;
        }
        synchronized (this) {
            RuDirectAccessRouteBundle current = cachedBundle;
            if (current != null) {
                return current;
            }

            InputStream prefixStream = context.getAssets().open("routing/ru-prefixes.txt");
            Intrinsics.checkNotNullExpressionValue(prefixStream, "open(...)");
            Charset charset = Charsets.UTF_8;
            BufferedReader prefixReader = new BufferedReader(new InputStreamReader(prefixStream, charset), ConstantsKt.DEFAULT_BUFFER_SIZE);
            List prefixes;
            // The line sequence is lazy, so toList must run here before the reader is closed. A
            // bad line aborts with the parser's exception after the reader is closed.
            try {
                // Trimmed, non-blank lines parsed into IP prefixes.
                prefixes = SequencesKt.toList(SequencesKt.map(SequencesKt.filter(SequencesKt.map(TextStreamsKt.lineSequence(prefixReader),
                        TrimFunction.INSTANCE), IsNotBlankFunction.INSTANCE), ParsePrefixFunction.INSTANCE));
            } catch (Throwable e) {
                CloseableKt.closeFinally(prefixReader, e);
                throw e;
            }
            CloseableKt.closeFinally(prefixReader, null);

            InputStream metadataStream = context.getAssets().open("routing/ru-prefixes.metadata.json");
            Intrinsics.checkNotNullExpressionValue(metadataStream, "open(...)");
            BufferedReader metadataReader = new BufferedReader(new InputStreamReader(metadataStream, charset), ConstantsKt.DEFAULT_BUFFER_SIZE);
            JSONObject metadataJson;
            try {
                metadataJson = new JSONObject(TextStreamsKt.readText(metadataReader));
            } catch (Throwable e) {
                CloseableKt.closeFinally(metadataReader, e);
                throw e;
            }
            CloseableKt.closeFinally(metadataReader, null);

            // optString yields an empty string for a missing key, so metadata without these fields
            // still produces a bundle.
            String queryTime = metadataJson.optString("query_time");
            Intrinsics.checkNotNullExpressionValue(queryTime, "optString(...)");
            String generatedAt = metadataJson.optString("generated_at");
            Intrinsics.checkNotNullExpressionValue(generatedAt, "optString(...)");
            // Falls back to the parsed count: with two non-blank lines and no total_count key,
            // totalCount is 2.
            int totalCount = metadataJson.optInt("total_count", prefixes.size());
            RuDirectAccessRouteBundle bundle = new RuDirectAccessRouteBundle(queryTime, generatedAt, totalCount, prefixes);
            cachedBundle = bundle;
            return bundle;
        }
    }
}
