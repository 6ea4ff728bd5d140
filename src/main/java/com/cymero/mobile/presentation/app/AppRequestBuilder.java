/*
 * Glide request builder subclass whose methods all delegate to the superclass and cast the result
 * back, so chained calls keep the AppRequestBuilder type. AppRequestManager creates these builders
 * in its as method. Option calls such as placeholder or override then return the same builder
 * type, so callers can chain the source, transforms and cache settings without casts.
 */
package com.cymero.mobile.presentation.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;

/**
 * TranscodeType is the resource type the finished request delivers; for example, asDrawable yields
 * AppRequestBuilder<Drawable>.
 */
public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> {

  /**
   * Package-private: builders are created through AppRequestManager.as, not by outside code.
   */
  AppRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public AppRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
    // Adds to the existing listeners rather than replacing them, as Glide's addListener does.
    return (AppRequestBuilder) super.addListener(listener);
  }

  @Override
  public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
    // Merges the given options onto this builder's options; any value set in options overrides the
    // current one.
    return (AppRequestBuilder) super.apply(options);
  }

  /**
   * Public name for super.clone(); the result is cast like every other override.
   */
  public AppRequestBuilder<TranscodeType> copyRequest() {
    return (AppRequestBuilder) super.clone();
  }

  @Override
  public AppRequestBuilder<TranscodeType> clone() {
    // Returns a separate copy, so later changes to the copy leave this builder as it was.
    return (AppRequestBuilder) super.clone();
  }

  @Override
  public AppRequestBuilder<TranscodeType> decode(Class<?> clazz) {
    return (AppRequestBuilder) super.decode(clazz);
  }

  @Override
  public AppRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
    return (AppRequestBuilder) super.diskCacheStrategy(strategy);
  }

  @Override
  public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
    return (AppRequestBuilder) super.downsample(downsampleStrategy);
  }

  @Override
  public AppRequestBuilder<TranscodeType> error(int value) {
    // value is a drawable resource id shown when the load fails.
    return (AppRequestBuilder) super.error(value);
  }

  @Override
  public AppRequestBuilder<TranscodeType> load(Bitmap bitmap) {
    // Each load overload sets the model to fetch; when load is called more than once, the last
    // call decides the source.
    return (AppRequestBuilder) super.load(bitmap);
  }

  @Override
  public AppRequestBuilder<TranscodeType> load(Uri uri) {
    return (AppRequestBuilder) super.load(uri);
  }

  @Override
  public AppRequestBuilder<TranscodeType> load(File file) {
    return (AppRequestBuilder) super.load(file);
  }

  @Override
  public AppRequestBuilder<TranscodeType> load(Integer resourceId) {
    return (AppRequestBuilder) super.load(resourceId);
  }

  @Override
  public AppRequestBuilder<TranscodeType> load(Object model) {
    return (AppRequestBuilder) super.load(model);
  }

  @Override
  public AppRequestBuilder<TranscodeType> load(String url) {
    return (AppRequestBuilder) super.load(url);
  }

  /**
   * Public name for super.load(byte[]); the byte array is handed over as is.
   */
  public AppRequestBuilder<TranscodeType> loadBytes(byte[] bytes) {
    return (AppRequestBuilder) super.load(bytes);
  }

  @Override
  public AppRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {
    // With true, the request fails instead of fetching when the resource is not already cached.
    return (AppRequestBuilder) super.onlyRetrieveFromCache(flag);
  }

  @Override
  public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
    // Optional transforms apply only to resource types that support them and skip others without
    // error.
    return (AppRequestBuilder) super.optionalCenterCrop();
  }

  @Override
  public AppRequestBuilder<TranscodeType> optionalCenterInside() {
    return (AppRequestBuilder) super.optionalCenterInside();
  }

  @Override
  public AppRequestBuilder<TranscodeType> optionalFitCenter() {
    return (AppRequestBuilder) super.optionalFitCenter();
  }

  @Override
  public AppRequestBuilder<TranscodeType> override(int width, int height) {
    // Sets an exact target size in pixels; override(200, 100) decodes for 200 by 100 whatever the
    // view's size.
    return (AppRequestBuilder) super.override(width, height);
  }

  @Override
  public AppRequestBuilder<TranscodeType> placeholder(int value) {
    // value is a drawable resource id shown while the load is in progress.
    return (AppRequestBuilder) super.placeholder(value);
  }

  @Override
  public AppRequestBuilder<TranscodeType> priority(Priority priority) {
    return (AppRequestBuilder) super.priority(priority);
  }

  @Override
  public <Y> AppRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
    return (AppRequestBuilder) super.set(option, value);
  }

  @Override
  public AppRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key key) {
    return (AppRequestBuilder) super.signature(key);
  }

  @Override
  public AppRequestBuilder<TranscodeType> sizeMultiplier(float value) {
    // value must lie between 0 and 1 and scales the target size; 0.5 on a 400-pixel view loads at
    // 200 pixels.
    return (AppRequestBuilder) super.sizeMultiplier(value);
  }

  @Override
  public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
    // With true, the result is neither read from nor written to the memory cache.
    return (AppRequestBuilder) super.skipMemoryCache(flag);
  }

  /**
   * Public name for super.thumbnail with the given multiplier.
   */
  public AppRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
    // Loads the same model at this fraction first; 0.25 gives a quarter-size preview that is shown
    // until the full image arrives.
    return (AppRequestBuilder) super.thumbnail(sizeMultiplier);
  }

  @Override
  public AppRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    // Replaces any earlier bitmap transformation with this one.
    return (AppRequestBuilder) super.transform(transformation);
  }

  /**
   * Varargs wrapper over super.transform; the array is passed through unchanged.
   */
  public AppRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
    return (AppRequestBuilder) super.transform(transformations);
  }

  @Override
  public AppRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
    // With true, animated resources reuse bitmaps from the animation pool.
    return (AppRequestBuilder) super.useAnimationPool(flag);
  }

}
