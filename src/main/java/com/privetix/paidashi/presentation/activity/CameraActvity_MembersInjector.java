/*
 * Dagger members injector for `CameraActvity`. It keeps one provider per injectable field: an
 * alert builder, an orientation recorder, a recorder and a `Context`. `injectMembers` pulls a
 * value from each provider and writes it straight into the activity's fields. The static `inject…`
 * helpers set a single field from a given provider without building an injector.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;
import com.privetix.paidashicore.infrastructure.common.OrientationRecoder;
import com.privetix.paidashicore.recorder.bean.recorder.IRecorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActvity_MembersInjector implements MembersInjector<CameraActvity> {
  private final Provider<IViewAlertBuilder> alertBuilderProvider;

  private final Provider<OrientationRecoder> orientationRecoderProvider;

  private final Provider<IRecorder> recorderProvider;

  private final Provider<Context> packagecontextProvider;

  public CameraActvity_MembersInjector(
      Provider<IViewAlertBuilder> alertBuilderProvider,
      Provider<OrientationRecoder> orientationRecoderProvider,
      Provider<IRecorder> recorderProvider,
      Provider<Context> packagecontextProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails with a `NullPointerException` at its first `get()` in `injectMembers`.
    assert alertBuilderProvider != null;
    this.alertBuilderProvider = alertBuilderProvider;
    assert orientationRecoderProvider != null;
    this.orientationRecoderProvider = orientationRecoderProvider;
    assert recorderProvider != null;
    this.recorderProvider = recorderProvider;
    assert packagecontextProvider != null;
    this.packagecontextProvider = packagecontextProvider;
  }

  public static MembersInjector<CameraActvity> create(
      Provider<IViewAlertBuilder> alertBuilderProvider,
      Provider<OrientationRecoder> orientationRecoderProvider,
      Provider<IRecorder> recorderProvider,
      Provider<Context> packagecontextProvider) {
    return new CameraActvity_MembersInjector(
        alertBuilderProvider,
        orientationRecoderProvider,
        recorderProvider,
        packagecontextProvider);
  }

  @Override
  public void injectMembers(CameraActvity instance) {
    // The explicit check gives a clear message instead of a bare `NullPointerException` from the
    // first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is filled from its provider's `get()` at injection time, in declaration order, so
    // the values reflect whatever each provider yields at that call.
    instance.alertBuilder = alertBuilderProvider.get();
    instance.orientationRecoder = orientationRecoderProvider.get();
    instance.recorder = recorderProvider.get();
    instance.packagecontext = packagecontextProvider.get();
  }

  /**
   * Unlike `injectMembers`, these static helpers do not check `instance`, so a null activity
   * throws a plain `NullPointerException` at the assignment.
   */
  public static void injectOrientationRecoder(
      CameraActvity instance, Provider<OrientationRecoder> orientationRecoderProvider) {
    instance.orientationRecoder = orientationRecoderProvider.get();
  }

  public static void injectRecorder(CameraActvity instance, Provider<IRecorder> recorderProvider) {
    instance.recorder = recorderProvider.get();
  }

  public static void injectPackagecontext(
      CameraActvity instance, Provider<Context> packagecontextProvider) {
    instance.packagecontext = packagecontextProvider.get();
  }
}
