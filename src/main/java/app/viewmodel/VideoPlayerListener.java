package app.viewmodel;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.ralvovio.istartarabic.vvm.contentdisplay.video.VideoPlayerFragment;

import java.util.List;

import l4.f_2;

import logging.DebugLog;

import p4.a1_2;
import p4.b1_2;
import p4.l0_2;
import p4.o_2;
import p4.r1_2;
import p4.y0_2;

import z5.q_2;

/**
 * Holds the fragment it acts on. Every callback except u and x is left empty, so those events have
 * no effect here.
 */
public final class VideoPlayerListener implements a1_2 {
    public final VideoPlayerFragment fragment;

    public VideoPlayerListener(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final void D() {
    }

    @Override
    public final void I(boolean flag) {
    }

    @Override
    public final void J(b1_2 value) {
    }

    @Override
    public final void M() {
    }

    @Override
    public final void N(TrackGroupArray trackGroupArray, q_2 selections) {
    }

    @Override
    public final void S() {
    }

    @Override
    public final void W(boolean flag) {
    }

    @Override
    public final void a(int i) {
    }

    @Override
    public final void c(l0_2 value, int i) {
    }

    @Override
    public final void d(int i) {
    }

    @Override
    public final void g(List list) {
    }

    @Override
    public final void k(int i) {
    }

    @Override
    public final void n(boolean flag) {
    }

    @Override
    public final void o() {
    }

    @Override
    public final void r(o_2 value) {
    }

    @Override
    public final void u(int i, boolean flag) {
        // Only a first argument of 4 moves the fragment to view state 2. Any other value, and the
        // flag, are ignored.
        if (i == 4) {
            DebugLog.log();
            int state = VideoPlayerFragment.viewState;
            this.fragment.setViewState(2);
        }
    }

    @Override
    public final void w(int i, boolean flag) {
    }

    @Override
    public final void x(r1_2 value, int i) {
        // Hands this listener and both arguments, unchanged, to f_2.b.
        f_2.b(this, value, i);
    }

    @Override
    public final void y(int i) {
    }

    @Override
    public final void z(y0_2 value) {
    }
}
