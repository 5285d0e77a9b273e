/*
 * Starts the app's screen by turning on edge-to-edge drawing and handing the whole content tree to
 * a composable theme wrapper.
 */
package us.obdalix.hy2droid.ui.activities;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;

public final class MainActivity extends ComponentActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Runs before setContent so the content is laid out edge to edge from its first frame.
    EdgeToEdge.enable(this);

    ComponentActivityKt.setContent(this, null, MainActivityComposables.INSTANCE.getThemeWrapper());
  }
}
