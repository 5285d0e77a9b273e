/*
 * Compares RuPrefixLoader's bundle with the bundled routing/ru-prefixes.txt asset, read here
 * separately. Each trimmed non-blank line, split at '/', must give the same IpPrefix in the same
 * order, and the count must match.
 */
package us.obdalix.hy2droid.proxy

import android.net.IpPrefix
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.obdalix.hy2droid.App

@RunWith(RobolectricTestRunner::class)
class RuPrefixLoaderTest {
    @Test
    fun parsesEachNonBlankLineAndTheMetadata() {
        val context = App.appContext!!
        // Clearing the cache makes loadBundle parse the asset instead of returning a bundle from
        // an earlier test.
        RuPrefixLoader.cachedBundle = null
        val bundle = RuPrefixLoader.INSTANCE.loadBundle(context)
        val lines = context.assets.open("routing/ru-prefixes.txt").bufferedReader().readLines()
            .map { it.trim() }.filter { it.isNotEmpty() }
        val expected = lines.map { IpPrefix(InetAddress.getByName(it.substringBefore('/')), it.substringAfter('/').toInt()) }
        assertEquals(expected, bundle.prefixes)
        assertEquals(lines.size, bundle.totalCount)
        assertEquals("2026-12-01T00:00:00Z", bundle.queryTime)
    }
}
