/*
 * Writes the Context directly into CredentialsController's context field, overwriting any earlier
 * value.
 */
package com.privovio.identification.ui.credentials;

import android.content.Context;

public final class ControllerContextInjector {
	public static void injectContext(CredentialsController instance, Context context) {
		instance.context = context;
	}
}
