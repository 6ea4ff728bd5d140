package com.cymero.mobile.presentation.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public class AppRequestManager extends l1.i_2 {

  @Override
  protected void z(g2.g_2 options) {
    // Options already of this type pass through; any other type is first applied onto a fresh
    // AppRequestOptions. This way super.z never receives a plain options object.
    if (options instanceof AppRequestOptions) {
      super.z(options);
    } else {
      super.z(new AppRequestOptions().a(options));
    }

  }

  public AppRequestManager(l1.e_2 glide, d2.h_2 lifecycle, d2.m_2 treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public <ResourceType> AppRequestBuilder<ResourceType> b(Class<ResourceType> resourceClass) {
    // The casts in the overrides below succeed only if the superclass builds its builders through
    // this method.
    return new AppRequestBuilder<>(a, this, resourceClass, b);
  }

  @Override
  public AppRequestBuilder<Bitmap> i() {
    return (AppRequestBuilder) super.i();
  }

  @Override
  public AppRequestBuilder<Drawable> m() {
    return (AppRequestBuilder) super.m();
  }

  @Override
  public AppRequestBuilder<File> o() {
    return (AppRequestBuilder) super.o();
  }

  public AppRequestBuilder<Drawable> loadBitmap(Bitmap bitmap) {
    return (AppRequestBuilder) super.s(bitmap);
  }

  public AppRequestBuilder<Drawable> loadUri(Uri uri) {
    return (AppRequestBuilder) super.t(uri);
  }

  public AppRequestBuilder<Drawable> loadFile(File file) {
    return (AppRequestBuilder) super.u(file);
  }

  @Override
  public AppRequestBuilder<Drawable> v(Integer resourceId) {
    return (AppRequestBuilder) super.v(resourceId);
  }

  @Override
  public AppRequestBuilder<Drawable> w(String url) {
    return (AppRequestBuilder) super.w(url);
  }

}
