/*
 * Entry points that cast Glide's request manager for a context, view or fragment to
 * AppRequestManager. The lifetime of the requests follows whichever object was given.
 */
package com.privovio.basebusiness.imageloader.glide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public final class GlideApp {

	public static AppRequestManager withContext(Context context) {
		return (AppRequestManager) Glide.with(context);
	}

	public static AppRequestManager withView(View view) {
		return (AppRequestManager) Glide.with(view);
	}

	public static AppRequestManager withFragment(Fragment fragment) {
		return (AppRequestManager) Glide.with(fragment);
	}
}
