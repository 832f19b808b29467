/*
 * Runs one of many small deferred actions, chosen by an integer kind fixed at construction and
 * applied to a single target object cast to the type that kind expects. Because it is a Runnable,
 * it can be posted or executed anywhere one is accepted. The actions include menu invalidation,
 * activity recreation, process lifecycle dispatch, resource closing, surface release, UI state
 * updates, preference persistence and a self-rescheduling playback clock. Each action reads and
 * writes only its own target and static fields of other classes; instances keep no state beyond
 * their two fields.
 */
package androidx.activity;

public final class d_2 implements java.lang.Runnable {
    /**
     * Selects the branch in run. Kinds 3 and 15 have no branch of their own, so they fall to the
     * default like any other value that is not listed.
     */
    public final int kind;
    /**
     * Must be an instance of the type that the chosen kind casts it to, or run throws
     * ClassCastException.
     */
    public final java.lang.Object target;

    public d_2(int kind, java.lang.Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((androidx.activity.ComponentActivity) this.target).invalidateMenu();
                return;
            case 1:
                androidx.activity.PendingRunnableHolder holder = (androidx.activity.PendingRunnableHolder) this.target;
                // The held runnable runs at most once per pass and is cleared only after it
                // returns, so one that throws stays pending.
                java.lang.Runnable runnable = holder.pendingRunnable;
                if (runnable != null) {
                    runnable.run();
                    holder.pendingRunnable = null;
                    return;
                }
                return;
            case 2:
                androidx.activity.ReportTracker.dispatch((androidx.activity.ReportTracker) this.target);
                return;
            case 4:
                android.app.Activity activity = (android.app.Activity) this.target;
                int requestCode = compat.PermissionUtils.requestCode;
                // Nothing is done for an activity that is already finishing.
                if (activity.isFinishing()) {
                    return;
                }
                int sdkInt = android.os.Build.VERSION.SDK_INT;
                // Below API 28 the activity is relaunched through reflected framework members when
                // they were found. From 28 up, control falls through to a plain recreate().
                if (sdkInt < 28) {
                    java.lang.Class<?> activityClass = compat.ActivityReflection.activityClass;
                    boolean usesRelaunchMethod = sdkInt == 26 || sdkInt == 27;
                    java.lang.reflect.Method method = compat.ActivityReflection.relaunchMethod;
                    // The reflected relaunch method is needed only on API 26 and 27. If it is
                    // missing there, or if neither the activity info field nor the activity client
                    // field was found, the code falls back to recreate().
                    if ((usesRelaunchMethod && method == null) || (compat.ActivityReflection.activityInfoField == null && compat.ActivityReflection.activityClientField == null)) {
                        activity.recreate();
                        return;
                    }
                    try {
                        // Reading the token or the main-thread object can yield null. Either null,
                        // and any throwable raised in this block, ends in a plain recreate().
                        java.lang.Object token = compat.ActivityReflection.tokenField.get(activity);
                        if (token == null) {
                            activity.recreate();
                            return;
                        }
                        java.lang.Object mainThread = compat.ActivityReflection.mainThreadField.get(activity);
                        if (mainThread == null) {
                            activity.recreate();
                            return;
                        }
                        android.os.Handler handler = compat.ActivityReflection.mainHandler;
                        android.app.Application application = activity.getApplication();
                        // The callbacks are registered with the application before the relaunch
                        // starts, and a task holding them and the token is posted to the main
                        // handler first.
                        compat.RecreateLifecycleCallbacks recreateLifecycleCallbacks = new compat.RecreateLifecycleCallbacks(activity);
                        application.registerActivityLifecycleCallbacks(recreateLifecycleCallbacks);
                        handler.post(new tasks.ReflectionTask(recreateLifecycleCallbacks, token, 2));
                        try {
                            if (sdkInt == 26 || sdkInt == 27) {
                                // On API 26 and 27 the relaunch goes through the reflected method
                                // on the main-thread object, passing the token. Other levels below
                                // 28 use recreate() here.
                                method.invoke(mainThread, token, null, null, 0, java.lang.Boolean.FALSE, null, null, java.lang.Boolean.FALSE, java.lang.Boolean.FALSE);
                            } else {
                                activity.recreate();
                            }
                            return;
                        } finally {
                            // The finally block posts a second task, holding the application and
                            // the callbacks, whether the relaunch returns or throws. Because it is
                            // posted later to the same handler, it runs after the first task.
                            handler.post(new tasks.ReflectionTask(application, recreateLifecycleCallbacks, 3));
                        }
                    } catch (java.lang.Throwable unused) {
                        activity.recreate();
                        return;
                    }
                }
                java.lang.Class<?> activityClass2 = compat.ActivityReflection.activityClass;
                activity.recreate();
                return;
            case 5:
                androidx.lifecycle.ProcessLifecycleOwner owner = (androidx.lifecycle.ProcessLifecycleOwner) this.target;
                androidx.lifecycle.ProcessLifecycleOwner newInstance = androidx.lifecycle.ProcessLifecycleOwner.newInstance;
                runtime.Intrinsics.checkNotNullParameter(owner, "this$0");
                // Pause is sent only when no activity is resumed, and stop only when none is
                // started and pause has already gone out. So this path never sends ON_STOP before
                // ON_PAUSE.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true;
                    owner.registry.handleLifecycleEvent(androidx.lifecycle.LifecycleEvent.ON_PAUSE);
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    owner.registry.handleLifecycleEvent(androidx.lifecycle.LifecycleEvent.ON_STOP);
                    owner.stopSent = true;
                    return;
                }
                return;
            case 6:
                holders.ResourceHolder resourceHolder = (holders.ResourceHolder) this.target;
                try {
                    // Clearing active, stopping the tracker and closing the closeable all happen
                    // under the holder's lock, so they do not interleave with other code holding
                    // it. A throwable from stop or close leaves the lock and is rethrown
                    // unchecked.
                    synchronized (resourceHolder.lock) {
                        resourceHolder.active = false;
                        resourceHolder.tracker.stop();
                        java.io.Closeable closeable = resourceHolder.closeable;
                        if (closeable != null) {
                            closeable.close();
                        }
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
                return;
            case 7:
                carbon.widget.LinearLayout linearLayout = (carbon.widget.LinearLayout) this.target;
                int fetchState = jobs.FetchRunnable.state;
                linearLayout.updateState(0);
                return;
            case 8:
                listeners.ListenerHolder listenerHolder = (listeners.ListenerHolder) this.target;
                ((registries.Registry) listenerHolder.registry).execute(new compat.ActionRunnable(6, listenerHolder));
                return;
            case 9:
                playback.PlaybackSession playbackSession = (playback.PlaybackSession) this.target;
                int processMode = process.ProcessCache.mode;
                playbackSession.refresh();
                return;
            case 10:
                ((com.google.android.exoplayer2.drm.DrmEventHandler) this.target).handle(null);
                return;
            case 11:
                ((android.media.MediaCodec) this.target).start();
                return;
            case 12:
                controls.ControlView controlView = (controls.ControlView) this.target;
                int defaultMode = controls.ControlView.defaultMode;
                controlView.updateVisibility(false);
                return;
            case 13:
                video.VideoSurfaceHolder videoSurfaceHolder = (video.VideoSurfaceHolder) this.target;
                android.view.Surface surface = videoSurfaceHolder.surface;
                // Only a live surface is torn down; when none is set, the branch does nothing.
                if (surface != null) {
                    playback.PagingConfig player = videoSurfaceHolder.player;
                    if (player != null) {
                        playback.PrependRequest prependRequest = (playback.PrependRequest) player;
                        prependRequest.verifyThread();
                        // The player is detached only if it still renders to this very surface,
                        // compared by identity. It is stopped, given no surface and a 0 by 0 video
                        // size before the texture and surface are released below.
                        if (surface == prependRequest.surface) {
                            prependRequest.verifyThread();
                            prependRequest.stopInternal();
                            prependRequest.setSurfaceInternal(null, false);
                            prependRequest.setVideoSizeInternal(0, 0);
                        }
                    }
                    android.graphics.SurfaceTexture surfaceTexture = videoSurfaceHolder.surfaceTexture;
                    android.view.Surface surface2 = videoSurfaceHolder.surface;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface2 != null) {
                        surface2.release();
                    }
                    // Both fields are cleared so that a later run finds no surface and returns at
                    // once.
                    videoSurfaceHolder.surfaceTexture = null;
                    videoSurfaceHolder.surface = null;
                    return;
                }
                return;
            case 14:
                ((com.google.android.material.carousel.CarouselLayoutManager) this.target).refreshKeylineState();
                return;
            case 16:
                helpers.SheetHolder sheetHolder = (helpers.SheetHolder) this.target;
                sheetHolder.pending = false;
                com.google.android.material.sidesheet.SideSheetBehavior sideSheetBehavior = (com.google.android.material.sidesheet.SideSheetBehavior) sheetHolder.behavior;
                drag.DragHelper dragHelper = sideSheetBehavior.viewDragHelper;
                // If there is no drag helper, or it has finished settling, the sheet moves to the
                // target state, but only while its state is still 2. If settling continues,
                // applyState is called again with the same target.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    com.google.android.material.sidesheet.SideSheetBehavior sideSheetBehavior2 = (com.google.android.material.sidesheet.SideSheetBehavior) sheetHolder.behavior;
                    if (sideSheetBehavior2.state == 2) {
                        sideSheetBehavior2.setStateInternal(sheetHolder.targetState);
                        return;
                    }
                    return;
                }
                sheetHolder.applyState(sheetHolder.targetState);
                return;
            case 17:
                ((popup.PopupController) this.target).setShowing(true);
                return;
            case 18:
                popup.PopupState popupState = (popup.PopupState) this.target;
                // The popup's real visibility is copied into the state and also kept in
                // wasShowing.
                boolean isPopupShowing = popupState.popup.isPopupShowing();
                popupState.setShowing(isPopupShowing);
                popupState.wasShowing = isPopupShowing;
                return;
            case 19:
                ((com.google.android.material.textfield.TextInputLayout) this.target).inputFrame.requestLayout();
                return;
            case 20:
                tokens.TokenCache tokenCache = (tokens.TokenCache) this.target;
                java.lang.Object lock = tokens.TokenCache.lock;
                tokenCache.dispatch(false);
                return;
            case 21:
                helpers.SessionStore sessionStore = (helpers.SessionStore) this.target;
                java.util.ArrayDeque arrayDeque = (java.util.ArrayDeque) sessionStore.items;
                // The deque stays locked for the whole write, so the stored string reflects one
                // snapshot of its items. Every item is followed by the separator: items a and b
                // with separator , are stored as a,b, and an empty deque stores an empty string.
                // commit writes synchronously.
                synchronized (arrayDeque) {
                    android.content.SharedPreferences.Editor editor = ((android.content.SharedPreferences) sessionStore.preferences).edit();
                    java.lang.String prefKey = (java.lang.String) sessionStore.key;
                    java.lang.StringBuilder sb = new java.lang.StringBuilder();
                    java.util.Iterator it = ((java.util.ArrayDeque) sessionStore.items).iterator();
                    while (it.hasNext()) {
                        sb.append((java.lang.String) it.next());
                        sb.append((java.lang.String) sessionStore.separator);
                    }
                    editor.putString(prefKey, sb.toString()).commit();
                }
                return;
            case 22:
                messaging.IntentHandler intentHandler = (messaging.IntentHandler) this.target;
                android.util.Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentHandler.intent.getAction() + " Releasing WakeLock.");
                // After the warning, the handler's completion source is completed with a null
                // result.
                intentHandler.completionSource.complete(null);
                return;
            case 23:
                app.audio.AudioArticlePlayer audioArticlePlayer = (app.audio.AudioArticlePlayer) this.target;
                runtime.Intrinsics.checkNotNullParameter(audioArticlePlayer, "this$0");
                android.widget.ProgressBar progressBar = audioArticlePlayer.seekBar;
                runtime.Intrinsics.checkNotNull(progressBar);
                android.media.MediaPlayer mediaPlayer = audioArticlePlayer.mediaPlayer;
                runtime.Intrinsics.checkNotNull(mediaPlayer);
                // The seek bar counts whole seconds: the millisecond position is divided by 1000
                // and truncated, so 2999 ms shows as 2.
                progressBar.setProgress(mediaPlayer.getCurrentPosition() / 1000);
                android.media.MediaPlayer mediaPlayer2 = audioArticlePlayer.mediaPlayer;
                runtime.Intrinsics.checkNotNull(mediaPlayer2);
                int duration = mediaPlayer2.getDuration() / 1000;
                android.media.MediaPlayer mediaPlayer3 = audioArticlePlayer.mediaPlayer;
                runtime.Intrinsics.checkNotNull(mediaPlayer3);
                int currentPosition = mediaPlayer3.getCurrentPosition() / 1000;
                android.widget.TextView textView = audioArticlePlayer.timeText;
                runtime.Intrinsics.checkNotNull(textView);
                android.media.MediaPlayer mediaPlayer4 = audioArticlePlayer.mediaPlayer;
                runtime.Intrinsics.checkNotNull(mediaPlayer4);
                long positionMs = mediaPlayer4.getCurrentPosition();
                // The label shows hours, unpadded minutes and zero-padded seconds, with hours left
                // out when zero. For 3725000 ms: hours is 1, remainder 125000, minutes 2 and
                // seconds 5, shown as 1:2:05. A position of 65000 ms shows as 1:05.
                int hours = (int) (positionMs / 3600000);
                long remainder = positionMs % 3600000;
                int minutes = (int) (remainder / 60000);
                int seconds = (int) ((remainder % 60000) / 1000);
                java.lang.StringBuilder sb2 = new java.lang.StringBuilder();
                java.lang.String hoursPart;
                if (hours > 0) {
                    hoursPart = hours + ":";
                } else {
                    hoursPart = "";
                }
                sb2.append(hoursPart);
                sb2.append(minutes);
                sb2.append(":");
                java.lang.String secondsPart;
                if (seconds < 10) {
                    secondsPart = android.support.v4.media.StringConcat.concat("0", seconds);
                } else {
                    secondsPart = "" + seconds;
                }
                sb2.append(secondsPart);
                textView.setText(sb2.toString());
                android.os.Handler handler2 = audioArticlePlayer.handler;
                java.lang.Runnable runnable2 = audioArticlePlayer.progressRunnable;
                // The update reposts itself one second later on the player's handler, so it keeps
                // ticking while posted. If progressRunnable was never set, it throws instead of
                // posting.
                if (runnable2 != null) {
                    handler2.postDelayed(runnable2, 1000);
                    return;
                } else {
                    runtime.Intrinsics.throwUninitializedPropertyAccessException("runnable");
                    throw null;
                }
            default:
                // Kinds 3 and 15, and every other unlisted value, refresh the target's credential
                // cache.
                com.microsoft.identity.common.java.cache.SharedPreferencesAccountCredentialCacheWithMemoryCache.refreshCache((com.microsoft.identity.common.java.cache.SharedPreferencesAccountCredentialCacheWithMemoryCache) this.target);
                return;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the original exception propagates unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
