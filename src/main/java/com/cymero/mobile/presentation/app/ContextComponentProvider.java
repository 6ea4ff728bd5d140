/*
 * Static helpers that return Glide's request manager for a context or view, cast to
 * AppRequestManager; the cast requires Glide to create that type.
 */
package com.cymero.mobile.presentation.app;

import android.content.Context;
import android.view.View;

public final class ContextComponentProvider {

  public static AppRequestManager fromContext(Context context) {
    return (AppRequestManager) com.bumptech.glide.Glide.with(context);
  }

  public static AppRequestManager fromView(View view) {
    return (AppRequestManager) com.bumptech.glide.Glide.with(view);
  }

}
