package app.listening;

import android.content.Context;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.t_2;
import androidx.lifecycle.k0_2;

import app.animation.CircularProgressDrawable;
import app.audio.AudioArticlePlayer;
import app.crashlytics.CrashlyticsCore;
import app.databinding.ProfileFormBinding;
import app.diskcache.DiskCacheStrategy;
import app.headers.GlideUrl;
import app.headers.LazyHeaders;
import app.headers.LazyHeadersBuilder;
import app.helpers.EmptyViewHolderFactory;
import util.HashHelper;
import app.messages.LoadState;
import app.request.BaseRequestOptions;
import app.request.RequestOptions;

import com.ralvovio.istartarabic.ErrorDialogFragment;
import com.ralvovio.istartarabic.LoadingDialog;
import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.istartarabic.vvm.unitdetails.speaking.ListeningFragment;
import com.ralvovio.kgarabic.R;

import java.util.List;

/**
 * One observer class serves four streams. observerType 0 receives the lesson key, 1 the unit key,
 * 2 a unit details list, and any other value a RequestStatus.
 */
public final class ListeningObserver implements k0_2 {
    // Selects which observed value this instance handles
    public final int observerType;
    public final ListeningFragment fragment;

    public ListeningObserver(ListeningFragment fragment, int observerType) {
        this.observerType = observerType;
        this.fragment = fragment;
    }

    @Override
    public final void d(Object object) {
        ListeningFragment fragment = this.fragment;
        switch(this.observerType) {
            // lessonKey prefixes the audio and image URLs built in case 2, so it must arrive
            // before the list does.
            case 0: {
                String lessonKey = (String)object;
                int defaultIndex = ListeningFragment.DEFAULT_INDEX;
                fragment.lessonKey = lessonKey;
                return;
            }
            case 1: {
                String unitKey = (String)object;
                int defaultIndex = ListeningFragment.DEFAULT_INDEX;
                fragment.unitKey = unitKey;
                return;
            }
            case 2: {
                List list = (List)object;
                int defaultIndex = ListeningFragment.DEFAULT_INDEX;
                // A null or empty list changes nothing. Only the first item is bound to the views.
                if(list != null && !list.isEmpty()) {
                    UnitDetailsItem item = (UnitDetailsItem)list.get(0);
                    String question = item.getQuestion();
                    if(question != null && question.length() != 0) {
                        ((ProfileFormBinding) fragment.getBinding()).valueText.setText(item.getQuestion());
                    }
                    String textAudio = item.getText_audio();
                    // contentLayout is VISIBLE (0) only when text_audio is non-empty; otherwise it
                    // is GONE (8).
                    if(textAudio != null && textAudio.length() != 0) {
                        ((ProfileFormBinding) fragment.getBinding()).contentLayout.setVisibility(0);
                        ((ProfileFormBinding) fragment.getBinding()).footerText.setText(item.getText_audio());
                    }
                    else {
                        ((ProfileFormBinding) fragment.getBinding()).contentLayout.setVisibility(8);
                    }
                    String audio = item.getAudio();
                    LazyHeaders headers = null;
                    if(audio != null && audio.length() != 0) {
                        // The audio URL joins lessonKey, the audio path and an "&type=audio"
                        // suffix.
                        String audioUrl = HashHelper.buildUrl(fragment.lessonKey, item.getAudio(), "&type=audio");
                        String token = fragment.token;
                        AudioArticlePlayer player;
                        // Without a token no player is made and presenter becomes null. The click
                        // listener and the "00:00" time label are still set either way.
                        if(token != null) {
                            Context context = fragment.requireContext();
                            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                            ImageView playButton = ((ProfileFormBinding) fragment.getBinding()).avatarImage;
                            SeekBar seekBar = ((ProfileFormBinding) fragment.getBinding()).volumeSeekBar;
                            AppCompatTextView timeText = ((ProfileFormBinding) fragment.getBinding()).subtitleText;
                            player = new AudioArticlePlayer(context, parentFragmentManager, playButton, seekBar, timeText, audioUrl, token);
                        }
                        else {
                            player = null;
                        }
                        fragment.presenter = player;
                        if(player != null) {
                            player.prepare();
                        }
                        ((ProfileFormBinding) fragment.getBinding()).avatarImage.setOnClickListener(fragment);
                        ((ProfileFormBinding) fragment.getBinding()).subtitleText.setText("00:00");
                    }
                    String lessonImage = item.getLesson_image();
                    if(lessonImage != null && lessonImage.length() != 0) {
                        // This spinning drawable serves as the placeholder while the image loads.
                        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(fragment.requireContext());
                        progressDrawable.setStrokeWidth(5.0f);
                        progressDrawable.configure();
                        progressDrawable.start();
                        BaseRequestOptions baseOptions = new RequestOptions().placeholder(progressDrawable);
                        RequestOptions requestOptions = (RequestOptions)baseOptions;
                        String imageUrl = HashHelper.buildUrl(fragment.lessonKey, lessonImage, "&type=image");
                        String token = fragment.token;
                        // headers stay null without a token, so the image request then carries no
                        // token header.
                        if(token != null) {
                            LazyHeadersBuilder headersBuilder = new LazyHeadersBuilder();
                            headersBuilder.setToken(token);
                            headers = headersBuilder.build();
                        }
                        GlideUrl glideUrl = new GlideUrl(imageUrl, headers);
                        FragmentActivity activity = fragment.requireActivity();
                        if(activity == null) {
                            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                        }
                        ((com.bumptech.glide.n_2) com.bumptech.glide.b_2.b(activity).n.c(activity).n(glideUrl).w(requestOptions).F(0.4f)
                                .e(DiskCacheStrategy.DEFAULT)).H(com.bumptech.glide.a_2.b()).A(((ProfileFormBinding) fragment.getBinding()).editImage);
                    }
                    else {
                        ((ProfileFormBinding) fragment.getBinding()).editImage.setImageResource(R.drawable.ic_listening_placeholder);
                    }
                    // After the content is bound, v() is called only on a loading dialog that is
                    // still added.
                    Fragment shownDialog = fragment.loadingDialog;
                    if(shownDialog != null && shownDialog.isAdded()) {
                        t_2 dialog = fragment.loadingDialog;
                        if(dialog != null) {
                            dialog.v();
                        }
                    }
                }
                break;
            }
            default: {
                // RUNNING and REFRESH show a loading dialog under the tag "dialog". ALERT calls
                // v() on that dialog and shows an error dialog instead. Any other state only calls
                // v().
                RequestStatus status = (RequestStatus)object;
                int defaultIndex = ListeningFragment.DEFAULT_INDEX;
                LoadState loadState = status.status;
                if(loadState == RequestStatus.RUNNING.status || loadState == RequestStatus.REFRESH.status) {
                    LoadingDialog loadingDialog = LoadingDialog.instance;
                    // A new dialog replaces the stored one on every RUNNING or REFRESH. If it is
                    // already added, v() runs before C() shows it again; otherwise A(false) runs
                    // first.
                    fragment.loadingDialog = CrashlyticsCore.showLoadingDialog(status);
                    if(fragment.loadingDialog.isAdded()) {
                        t_2 dialog = fragment.loadingDialog;
                        if(dialog != null) {
                            dialog.v();
                        }
                        t_2 shownDialog = fragment.loadingDialog;
                        if(shownDialog != null) {
                            shownDialog.C(fragment.getParentFragmentManager(), "dialog");
                        }
                    }
                    else {
                        t_2 dialog = fragment.loadingDialog;
                        if(dialog != null) {
                            dialog.A(false);
                        }
                        t_2 shownDialog = fragment.loadingDialog;
                        if(shownDialog != null) {
                            shownDialog.C(fragment.getParentFragmentManager(), "dialog");
                        }
                    }
                }
                else if(loadState == RequestStatus.ALERT.status) {
                    t_2 dialog = fragment.loadingDialog;
                    if(dialog != null) {
                        dialog.v();
                    }
                    int defaultCode = ErrorDialogFragment.defaultCode;
                    String message = status.message;
                    // A null message becomes an empty string, so the error dialog always receives
                    // text.
                    t_2 errorDialog = EmptyViewHolderFactory.createErrorDialog((message == null ? "" : message));
                    errorDialog.A(true);
                    errorDialog.C(fragment.getParentFragmentManager(), "dialog");
                }
                else {
                    t_2 dialog = fragment.loadingDialog;
                    if(dialog != null) {
                        dialog.v();
                    }
                }
            }
        }
    }
}
