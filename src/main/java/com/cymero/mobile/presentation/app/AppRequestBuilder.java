package com.cymero.mobile.presentation.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.a_2;

import java.io.File;

/**
 * Each override only calls super and narrows the result, so chained calls keep the
 * AppRequestBuilder type. The casts are unchecked and hold only while the superclass returns an
 * AppRequestBuilder.
 */
public class AppRequestBuilder<TranscodeType> extends l1.h_2<TranscodeType> {

  /**
   * Package-private: builders are created through AppRequestManager.b, not by outside code.
   */
  AppRequestBuilder(l1.e_2 glide, l1.i_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public AppRequestBuilder<TranscodeType> q0(g2.f_2<TranscodeType> listener) {
    return (AppRequestBuilder) super.q0(listener);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(a_2<?> options) {
    return (AppRequestBuilder) super.a(options);
  }

  /**
   * Public name for super.c(); the result is cast like every other override.
   */
  public AppRequestBuilder<TranscodeType> copyRequest() {
    return (AppRequestBuilder) super.c();
  }

  @Override
  public AppRequestBuilder<TranscodeType> clone() {
    return (AppRequestBuilder) super.clone();
  }

  @Override
  public AppRequestBuilder<TranscodeType> e(Class<?> clazz) {
    return (AppRequestBuilder) super.e(clazz);
  }

  @Override
  public AppRequestBuilder<TranscodeType> f(com.bumptech.glide.load.engine.h_2 strategy) {
    return (AppRequestBuilder) super.f(strategy);
  }

  @Override
  public AppRequestBuilder<TranscodeType> g(DownsampleStrategy downsampleStrategy) {
    return (AppRequestBuilder) super.g(downsampleStrategy);
  }

  @Override
  public AppRequestBuilder<TranscodeType> h(int value) {
    return (AppRequestBuilder) super.h(value);
  }

  @Override
  public AppRequestBuilder<TranscodeType> H0(Bitmap bitmap) {
    return (AppRequestBuilder) super.H0(bitmap);
  }

  @Override
  public AppRequestBuilder<TranscodeType> I0(Uri uri) {
    return (AppRequestBuilder) super.I0(uri);
  }

  @Override
  public AppRequestBuilder<TranscodeType> J0(File file) {
    return (AppRequestBuilder) super.J0(file);
  }

  @Override
  public AppRequestBuilder<TranscodeType> K0(Integer resourceId) {
    return (AppRequestBuilder) super.K0(resourceId);
  }

  @Override
  public AppRequestBuilder<TranscodeType> L0(Object model) {
    return (AppRequestBuilder) super.L0(model);
  }

  @Override
  public AppRequestBuilder<TranscodeType> M0(String url) {
    return (AppRequestBuilder) super.M0(url);
  }

  /**
   * Public name for super.N0; the byte array is handed over as is.
   */
  public AppRequestBuilder<TranscodeType> loadBytes(byte[] bytes) {
    return (AppRequestBuilder) super.N0(bytes);
  }

  @Override
  public AppRequestBuilder<TranscodeType> T(boolean flag) {
    return (AppRequestBuilder) super.T(flag);
  }

  @Override
  public AppRequestBuilder<TranscodeType> U() {
    return (AppRequestBuilder) super.U();
  }

  @Override
  public AppRequestBuilder<TranscodeType> V() {
    return (AppRequestBuilder) super.V();
  }

  @Override
  public AppRequestBuilder<TranscodeType> W() {
    return (AppRequestBuilder) super.W();
  }

  @Override
  public AppRequestBuilder<TranscodeType> Z(int width, int height) {
    return (AppRequestBuilder) super.Z(width, height);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a0(int value) {
    return (AppRequestBuilder) super.a0(value);
  }

  @Override
  public AppRequestBuilder<TranscodeType> b0(Priority priority) {
    return (AppRequestBuilder) super.b0(priority);
  }

  @Override
  public <Y> AppRequestBuilder<TranscodeType> f0(o1.d_2<Y> option, Y value) {
    return (AppRequestBuilder) super.f0(option, value);
  }

  @Override
  public AppRequestBuilder<TranscodeType> h0(o1.b_2 key) {
    return (AppRequestBuilder) super.h0(key);
  }

  @Override
  public AppRequestBuilder<TranscodeType> i0(float value) {
    return (AppRequestBuilder) super.i0(value);
  }

  @Override
  public AppRequestBuilder<TranscodeType> j0(boolean flag) {
    return (AppRequestBuilder) super.j0(flag);
  }

  /**
   * Public name for super.S0 with the given multiplier.
   */
  public AppRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
    return (AppRequestBuilder) super.S0(sizeMultiplier);
  }

  @Override
  public AppRequestBuilder<TranscodeType> m0(o1.h_2<Bitmap> transformation) {
    return (AppRequestBuilder) super.m0(transformation);
  }

  /**
   * Varargs wrapper over super.o0; the array is passed through unchanged.
   */
  public AppRequestBuilder<TranscodeType> transform(o1.h_2<Bitmap>... transformations) {
    return (AppRequestBuilder) super.o0(transformations);
  }

  @Override
  public AppRequestBuilder<TranscodeType> p0(boolean flag) {
    return (AppRequestBuilder) super.p0(flag);
  }

}
