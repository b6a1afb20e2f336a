/*
 * Lets a fragment ask its host for a FragmentManager by tag.
 */
package com.mellemex.infoaditivos;

import android.support.v4.app.FragmentManager;

public interface IChildFragmentManagerHelper {
	FragmentManager getChildFragmentManager(String tag);
}
