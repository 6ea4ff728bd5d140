/*
 * Glide request options subclass whose methods call the superclass and cast back, so a chain such
 * as placeholder then override stays typed as AppRequestOptions.
 * AppRequestManager.setRequestOptions wraps options of any other type in one of these through
 * apply.
 */
package com.cymero.mobile.presentation.app;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions {

  @Override
  public AppRequestOptions decode(Class<?> clazz) {
    return (AppRequestOptions) super.decode(clazz);
  }

  @Override
  public AppRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
    return (AppRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public AppRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
    return (AppRequestOptions) super.downsample(downsampleStrategy);
  }

  @Override
  public AppRequestOptions error(int value) {
    // value is a drawable resource id shown when the load fails.
    return (AppRequestOptions) super.error(value);
  }

  @Override
  public AppRequestOptions lock() {
    // After locking, further changes throw IllegalStateException.
    return (AppRequestOptions) super.lock();
  }

  @Override
  public AppRequestOptions onlyRetrieveFromCache(boolean flag) {
    return (AppRequestOptions) super.onlyRetrieveFromCache(flag);
  }

  @Override
  public AppRequestOptions optionalCenterCrop() {
    return (AppRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public AppRequestOptions optionalCenterInside() {
    return (AppRequestOptions) super.optionalCenterInside();
  }

  @Override
  public AppRequestOptions optionalFitCenter() {
    return (AppRequestOptions) super.optionalFitCenter();
  }

  @Override
  public AppRequestOptions override(int width, int height) {
    // Fixed pixel size for decoding; override(200, 100) targets 200 by 100.
    return (AppRequestOptions) super.override(width, height);
  }

  @Override
  public AppRequestOptions placeholder(int value) {
    return (AppRequestOptions) super.placeholder(value);
  }

  @Override
  public AppRequestOptions priority(Priority priority) {
    return (AppRequestOptions) super.priority(priority);
  }

  @Override
  public <Y> AppRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
    // Sets one typed decoder option; value must match the option's type Y.
    return (AppRequestOptions) super.set(option, value);
  }

  @Override
  public AppRequestOptions signature(com.bumptech.glide.load.Key key) {
    // The key becomes part of the cache key, so a new signature forces a fresh load instead of a
    // cached hit.
    return (AppRequestOptions) super.signature(key);
  }

  @Override
  public AppRequestOptions sizeMultiplier(float value) {
    // Must lie between 0 and 1; 0.5 halves the target size.
    return (AppRequestOptions) super.sizeMultiplier(value);
  }

  @Override
  public AppRequestOptions skipMemoryCache(boolean flag) {
    return (AppRequestOptions) super.skipMemoryCache(flag);
  }

  @Override
  public AppRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (AppRequestOptions) super.transform(transformation);
  }

  @Override
  public AppRequestOptions useAnimationPool(boolean flag) {
    return (AppRequestOptions) super.useAnimationPool(flag);
  }

  @Override
  public AppRequestOptions apply(BaseRequestOptions<?> options) {
    // Copies every value set in options onto this object, overriding values already present.
    return (AppRequestOptions) super.apply(options);
  }

  @Override
  public AppRequestOptions autoClone() {
    // Makes any later change apply to a copy instead of throwing on a locked object.
    return (AppRequestOptions) super.autoClone();
  }

  @Override
  public AppRequestOptions clone() {
    return (AppRequestOptions) super.clone();
  }

}
