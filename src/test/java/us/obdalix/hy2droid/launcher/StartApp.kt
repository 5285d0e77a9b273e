package us.obdalix.hy2droid.launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import us.obdalix.hy2droid.backendserver.BackendServer
import us.obdalix.hy2droid.data.backend.BackendApiClient
import us.obdalix.hy2droid.ui.activities.MainActivity
import java.io.File

/**
 * Starts the app as a user opens it, outside the test suite (surefire leaves it out unless named with
 * -Dtest=StartApp): MainActivity under Robolectric, its host here, talking to the backend stand-in on
 * loopback (the one given by -Dhy2droid.backend.url, else one started here). It saves a PNG of the
 * screen and prints the texts on it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1100dp-xhdpi")
class StartApp {
    private var server: BackendServer? = null

    @get:Rule(order = 0)
    val backend = object : ExternalResource() {
        override fun before() {
            if (System.getProperty(BackendApiClient.BASE_URL_PROPERTY) == null) {
                server = BackendServer().also { System.setProperty(BackendApiClient.BASE_URL_PROPERTY, it.start(0)) }
            }
        }

        override fun after() {
            server?.stop()
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // Give the start-up bootstrap time to reach the backend and settle the screen.
        Thread.sleep(2_000)
        compose.waitForIdle()
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("screenshot.dir", "target/screenshots"), "main-screen.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${file.absolutePath}")
        val hasText = SemanticsMatcher("has text") { SemanticsProperties.Text in it.config }
        compose.onAllNodes(hasText, useUnmergedTree = true).fetchSemanticsNodes().forEach { node ->
            println("text: " + node.config[SemanticsProperties.Text].joinToString(" ") { it.text })
        }
    }
}
