package com.landavo.base.widgets.fragmenttab;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code under Robolectric (set in robolectric.properties): Robolectric's
 * ShadowTabHost keeps the tabs in a list of its own and adds their indicators to the TabHost rather
 * than to its TabWidget, so FragmentTabHost's tab bar (MainActivity's) would stay empty.
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {
}
