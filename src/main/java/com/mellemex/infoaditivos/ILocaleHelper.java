/*
 * Lets an implementer supply a list of locale strings.
 */
package com.mellemex.infoaditivos;

import java.util.List;

public interface ILocaleHelper {
	public List<String> getLocales();
}
