/*
 * Glide request manager that hands out AppRequestBuilder instances instead of plain builders. as
 * constructs the builder directly. The other entry points, such as asBitmap and load, call the
 * superclass and cast, which relies on the superclass building its builders through as.
 * setRequestOptions converts options of any other type into AppRequestOptions before storing them.
 */
package com.cymero.mobile.presentation.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public class AppRequestManager extends com.bumptech.glide.RequestManager {

  @Override
  protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
    // Options already of this type pass through; any other type is first applied onto a fresh
    // AppRequestOptions. This way super.setRequestOptions never receives a plain options object.
    if (options instanceof AppRequestOptions) {
      super.setRequestOptions(options);
    } else {
      super.setRequestOptions(new AppRequestOptions().apply(options));
    }

  }

  public AppRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
    // Passes this manager's glide and context fields, so the builder is tied to this manager's
    // lifecycle.
    return new AppRequestBuilder<>(glide, this, resourceClass, context);
  }

  @Override
  public AppRequestBuilder<Bitmap> asBitmap() {
    return (AppRequestBuilder) super.asBitmap();
  }

  @Override
  public AppRequestBuilder<Drawable> asDrawable() {
    return (AppRequestBuilder) super.asDrawable();
  }

  @Override
  public AppRequestBuilder<File> asFile() {
    return (AppRequestBuilder) super.asFile();
  }

  public AppRequestBuilder<Drawable> loadBitmap(Bitmap bitmap) {
    // These load helpers return Drawable builders because the superclass load methods start from
    // asDrawable.
    return (AppRequestBuilder) super.load(bitmap);
  }

  public AppRequestBuilder<Drawable> loadUri(Uri uri) {
    return (AppRequestBuilder) super.load(uri);
  }

  public AppRequestBuilder<Drawable> loadFile(File file) {
    return (AppRequestBuilder) super.load(file);
  }

  @Override
  public AppRequestBuilder<Drawable> load(Integer resourceId) {
    return (AppRequestBuilder) super.load(resourceId);
  }

  @Override
  public AppRequestBuilder<Drawable> load(String url) {
    return (AppRequestBuilder) super.load(url);
  }

}
