package us.obdalix.hy2droid.ui.activities;

import android.os.Bundle;

import b.j_2;
import b.r_2;

public final class MainActivity extends j_2 {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The base class onCreate must run before the two setup calls below.
    super.onCreate(savedInstanceState);

    r_2.b(this, null, null, 3, null);

    c.d_2.b(this, null, MainActivityComposables.INSTANCE.getThemeWrapper(), 1, null);
  }
}
