package com.landavo.base.widgets.fragmenttab;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Lets TabHost.TabSpec keep its own indicator and content under Robolectric, with RealTabHostShadow. */
@Implements(TabHost.TabSpec.class)
public class RealTabSpecShadow {
}
