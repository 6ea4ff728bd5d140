package com.cymero.mobile.presentation.app;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.a_2;

/**
 * Each override only calls super and narrows the result, so chained calls keep the
 * AppRequestOptions type. The casts hold only while the superclass returns an AppRequestOptions;
 * any other result throws ClassCastException at the call.
 */
public final class AppRequestOptions extends g2.g_2 {

  @Override
  public AppRequestOptions e(Class<?> clazz) {
    return (AppRequestOptions) super.e(clazz);
  }

  @Override
  public AppRequestOptions f(com.bumptech.glide.load.engine.h_2 strategy) {
    return (AppRequestOptions) super.f(strategy);
  }

  @Override
  public AppRequestOptions g(DownsampleStrategy downsampleStrategy) {
    return (AppRequestOptions) super.g(downsampleStrategy);
  }

  @Override
  public AppRequestOptions h(int value) {
    return (AppRequestOptions) super.h(value);
  }

  @Override
  public AppRequestOptions S() {
    return (AppRequestOptions) super.S();
  }

  @Override
  public AppRequestOptions T(boolean flag) {
    return (AppRequestOptions) super.T(flag);
  }

  @Override
  public AppRequestOptions U() {
    return (AppRequestOptions) super.U();
  }

  @Override
  public AppRequestOptions V() {
    return (AppRequestOptions) super.V();
  }

  @Override
  public AppRequestOptions W() {
    return (AppRequestOptions) super.W();
  }

  @Override
  public AppRequestOptions Z(int width, int height) {
    return (AppRequestOptions) super.Z(width, height);
  }

  @Override
  public AppRequestOptions a0(int value) {
    return (AppRequestOptions) super.a0(value);
  }

  @Override
  public AppRequestOptions b0(Priority priority) {
    return (AppRequestOptions) super.b0(priority);
  }

  @Override
  public <Y> AppRequestOptions f0(o1.d_2<Y> option, Y value) {
    return (AppRequestOptions) super.f0(option, value);
  }

  @Override
  public AppRequestOptions h0(o1.b_2 key) {
    return (AppRequestOptions) super.h0(key);
  }

  @Override
  public AppRequestOptions i0(float value) {
    return (AppRequestOptions) super.i0(value);
  }

  @Override
  public AppRequestOptions j0(boolean flag) {
    return (AppRequestOptions) super.j0(flag);
  }

  @Override
  public AppRequestOptions m0(o1.h_2<Bitmap> transformation) {
    return (AppRequestOptions) super.m0(transformation);
  }

  @Override
  public AppRequestOptions p0(boolean flag) {
    return (AppRequestOptions) super.p0(flag);
  }

  /**
   * Merges the given options into this instance; the argument may be any options type.
   */
  @Override
  public AppRequestOptions a(a_2<?> options) {
    return (AppRequestOptions) super.a(options);
  }

  @Override
  public AppRequestOptions b() {
    return (AppRequestOptions) super.b();
  }

  /**
   * The copy must also be an AppRequestOptions for this cast to succeed.
   */
  @Override
  public AppRequestOptions clone() {
    return (AppRequestOptions) super.clone();
  }

}
