/*
 * Implements a component factory with two modes chosen by kind. Kind 0 reads one fact from the
 * Android context and wraps it as the version string of a LibraryVersion. Any other kind delegates
 * to a wrapped LazyComponent's factory. For kind 0, the payload's extractorType decides which fact
 * is read, and the string stays empty when that fact is unavailable. The name field is both the
 * library name of the result and the trace section label, so for kind 0 it must be non-null, since
 * LibraryVersion rejects null.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentFactory;
import components.LazyComponent;

import container.ComponentContainer;

import providers.StudentStateProvider;

/** Builds a {@link LibraryVersion} for kind 0, otherwise runs another component's factory inside a trace section. */
public final class DeferredInitializer implements ComponentFactory {

  /**
   * Selects the branch in create: 0 builds a LibraryVersion, and any other value runs the wrapped
   * factory.
   */
  public final int kind;
  public final String name;
  /**
   * For kind 0 this must be castable to both ComponentDescriptor and StudentStateProvider, and for
   * other kinds to LazyComponent, or create throws ClassCastException.
   */
  public final Object payload;

  public DeferredInitializer(String name, int kind, Object payload) {
    super();
    this.kind = kind;
    this.name = name;
    this.payload = payload;
  }

  /** Provides a component. */
  @Override
  public Object create(ComponentContainer component) {
      Object v;
      switch (this.kind) {
          case 0: {
              ComponentDescriptor componentDescriptor = (ComponentDescriptor) this.payload;
              Context ctx = (Context) component.get(Context.class);
              // The descriptor is re-cast to StudentStateProvider to read extractorType. Values 3,
              // 4 and 5 each pick a specific fact, and anything else falls through to the
              // installer lookup.
              int specs = ((StudentStateProvider) componentDescriptor).extractorType;
              // Starts empty so that every branch that finds nothing, such as a null
              // ApplicationInfo, still yields a non-null version.
              String msg = "";
              switch (specs) {
                  case 3: {
                      ApplicationInfo appInfo = ctx.getApplicationInfo();
                      if (appInfo != null) {
                          msg = String.valueOf(appInfo.targetSdkVersion);
                      }

                      break;
                  }
                  case 4: {
                      ApplicationInfo appInfo = ctx.getApplicationInfo();
                      // minSdkVersion is read only on API 24 or newer; on older devices the
                      // version stays empty.
                      if (appInfo != null && Build.VERSION.SDK_INT >= 24) {
                          msg = String.valueOf(appInfo.minSdkVersion);
                      }

                      break;
                  }
                  case 5: {
                      // Checks run in order and the first matching feature wins, so a device
                      // reporting both television and watch yields tv. Automotive needs API 23,
                      // embedded needs API 26, and a device matching none gets an empty string.
                      int sdkInt = Build.VERSION.SDK_INT;
                      if (ctx.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                          msg = "tv";
                      } else if (ctx.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                          msg = "watch";
                      } else if (sdkInt >= 23 && ctx.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                          msg = "auto";
                      } else if (sdkInt >= 26 && ctx.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                          msg = "embedded";
                      }

                      break;
                  }
                  default: {
                      // When the package manager reports no installer, the version stays empty.
                      String str = ctx.getPackageManager().getInstallerPackageName(ctx.getPackageName());
                      if (str != null) {
                          msg = FirebaseCommonRegistrar.safeValue(str);
                      }
                  }
              }

              v = new LibraryVersion(this.name, msg);
              break;
          }
          default: {
              LazyComponent lazyComponent = (LazyComponent) this.payload;
              try {
                  // The finally block ends the section whether the factory returns or throws,
                  // keeping begin and end calls paired on this thread.
                  Trace.beginSection(this.name);
                  v = lazyComponent.factory.create(component);
                  break;
              } finally {
                  Trace.endSection();
              }
          }
      }
      return v;
  }
}
