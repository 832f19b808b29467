/*
 * Routes each observed value for a listening screen by observerType: 0 and 1 store the lesson and
 * unit keys, 2 binds the first unit detail item, and any other type treats the value as a request
 * status. Binding fills in the question, the audio text, an audio player built from the lesson key
 * and token, and the lesson image loaded with Glide. Statuses show, replace or dismiss the
 * fragment's loading dialog, or swap it for an error dialog, and a bound list also dismisses it.
 * All state lives on the fragment, so instances of different types cooperate through its fields.
 */
package app.listening;

import android.content.Context;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.audio.AudioArticlePlayer;
import alerts.Alerts;
import app.crashlytics.DefaultHandlers;
import app.databinding.ProfileFormBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import util.HashHelper;
import app.messages.LoadState;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.ralvovio.istartarabic.LoadingDialog;
import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.istartarabic.vvm.unitdetails.speaking.ListeningFragment;
import com.ralvovio.kgarabic.R;

import java.util.List;

public final class ListeningObserver implements Observer {
    // Selects which observed value this instance handles
    public final int observerType;
    /**
     * The screen whose fields this observer reads and writes: lessonKey, unitKey, token, presenter
     * and loadingDialog, plus its binding views.
     */
    public final ListeningFragment fragment;

    public ListeningObserver(ListeningFragment fragment, int observerType) {
        this.observerType = observerType;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        ListeningFragment fragment = this.fragment;
        // Each case casts the value to the type it expects without a check, so a source of the
        // wrong type throws ClassCastException.
        switch(this.observerType) {
            case 0: {
                String lessonKey = (String)object;
                int defaultIndex = ListeningFragment.DEFAULT_INDEX;
                // Case 2 reads this key when it builds the audio and image URLs, so the key must
                // arrive before the list it applies to.
                fragment.lessonKey = lessonKey;
                return;
            }
            case 1: {
                String unitKey = (String)object;
                int defaultIndex = ListeningFragment.DEFAULT_INDEX;
                // Stored on the fragment, and nothing in this observer reads it.
                fragment.unitKey = unitKey;
                return;
            }
            case 2: {
                List list = (List)object;
                int defaultIndex = ListeningFragment.DEFAULT_INDEX;
                // A null or empty list changes nothing, and any loading dialog stays up.
                if(list != null && !list.isEmpty()) {
                    // Only the first item is shown, and later items are ignored.
                    UnitDetailsItem item = (UnitDetailsItem)list.get(0);
                    String question = item.getQuestion();
                    // An empty question leaves the previous text in place rather than clearing it.
                    if(question != null && question.length() != 0) {
                        ((ProfileFormBinding) fragment.getBinding()).valueText.setText(item.getQuestion());
                    }
                    String textAudio = item.getText_audio();
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the audio text block is
                    // hidden when there is no text.
                    if(textAudio != null && textAudio.length() != 0) {
                        ((ProfileFormBinding) fragment.getBinding()).contentLayout.setVisibility(0);
                        ((ProfileFormBinding) fragment.getBinding()).footerText.setText(item.getText_audio());
                    }
                    else {
                        ((ProfileFormBinding) fragment.getBinding()).contentLayout.setVisibility(8);
                    }
                    String audio = item.getAudio();
                    // Declared here but set only in the image branch, where it carries the token
                    // header.
                    LazyHeaders headers = null;
                    if(audio != null && audio.length() != 0) {
                        // The URL combines the lesson key, the item's audio path and the
                        // &type=audio suffix.
                        String audioUrl = HashHelper.buildUrl(fragment.lessonKey, item.getAudio(), "&type=audio");
                        String token = fragment.token;
                        AudioArticlePlayer player;
                        // Without a token no player is made and presenter is cleared. The play
                        // button still gets the click listener, and the time text still resets.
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
                        // Each new list replaces the previous player reference on the fragment.
                        fragment.presenter = player;
                        if(player != null) {
                            // prepare runs right after the player is created, before the click
                            // listener is attached.
                            player.prepare();
                        }
                        ((ProfileFormBinding) fragment.getBinding()).avatarImage.setOnClickListener(fragment);
                        ((ProfileFormBinding) fragment.getBinding()).subtitleText.setText("00:00");
                    }
                    // Without an image path, the placeholder drawable is shown instead.
                    String lessonImage = item.getLesson_image();
                    if(lessonImage != null && lessonImage.length() != 0) {
                        // A spinning progress drawable with stroke 5 and radius 30 is the
                        // placeholder until the image loads.
                        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(fragment.requireContext());
                        progressDrawable.setStrokeWidth(5.0f);
                        progressDrawable.setCenterRadius(30.0f);
                        progressDrawable.start();
                        BaseRequestOptions baseOptions = new RequestOptions().placeholder(progressDrawable);
                        RequestOptions requestOptions = (RequestOptions)baseOptions;
                        // Uses the same URL scheme as the audio, with the &type=image suffix.
                        String imageUrl = HashHelper.buildUrl(fragment.lessonKey, lessonImage, "&type=image");
                        String token = fragment.token;
                        // The token travels as an HTTP header named token, not in the URL.
                        if(token != null) {
                            LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
                            headersBuilder.addHeader("token", token);
                            headers = headersBuilder.build();
                        }
                        // The request built below loads a 0.4-size thumbnail first, lets Glide
                        // choose its disk cache strategy, and cross-fades the result into
                        // editImage.
                        GlideUrl glideUrl = new GlideUrl(imageUrl, headers);
                        FragmentActivity activity = fragment.requireActivity();
                        if(activity == null) {
                            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                        }
                        ((RequestBuilder) Glide.with(activity).load(glideUrl).apply(requestOptions).thumbnail(0.4f)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).transition(DrawableTransitionOptions.withCrossFade()).into(((ProfileFormBinding) fragment.getBinding()).editImage);
                    }
                    else {
                        ((ProfileFormBinding) fragment.getBinding()).editImage.setImageResource(R.drawable.ic_listening_placeholder);
                    }
                    // After the content is bound, only a loading dialog that is still added is
                    // dismissed.
                    Fragment shownDialog = fragment.loadingDialog;
                    if(shownDialog != null && shownDialog.isAdded()) {
                        DialogFragment dialog = fragment.loadingDialog;
                        if(dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
                break;
            }
            default: {
                // RUNNING and REFRESH show a loading dialog under the tag "dialog". ALERT dismisses
                // that dialog and shows an error dialog instead. Any other state only dismisses
                // it.
                RequestStatus status = (RequestStatus)object;
                int defaultIndex = ListeningFragment.DEFAULT_INDEX;
                // States are compared by reference against the status field of the RequestStatus
                // constants.
                LoadState loadState = status.status;
                // Both RUNNING and REFRESH take this path, so a refresh shows the same loading
                // dialog as a first load.
                if(loadState == RequestStatus.RUNNING.status || loadState == RequestStatus.REFRESH.status) {
                    LoadingDialog loadingDialog = LoadingDialog.instance;
                    // A new dialog replaces the stored one on every RUNNING or REFRESH. If it is
                    // already added, it is dismissed before it shows again; otherwise it is made
                    // non-cancelable first.
                    fragment.loadingDialog = DefaultHandlers.showLoadingDialog(status);
                    if(fragment.loadingDialog.isAdded()) {
                        DialogFragment dialog = fragment.loadingDialog;
                        if(dialog != null) {
                            dialog.dismiss();
                        }
                        DialogFragment shownDialog = fragment.loadingDialog;
                        if(shownDialog != null) {
                            // Showing through the parent fragment manager attaches the dialog to
                            // the screen's host rather than to this fragment's child manager.
                            shownDialog.show(fragment.getParentFragmentManager(), "dialog");
                        }
                    }
                    else {
                        DialogFragment dialog = fragment.loadingDialog;
                        if(dialog != null) {
                            dialog.setCancelable(false);
                        }
                        DialogFragment shownDialog = fragment.loadingDialog;
                        if(shownDialog != null) {
                            shownDialog.show(fragment.getParentFragmentManager(), "dialog");
                        }
                    }
                }
                else if(loadState == RequestStatus.ALERT.status) {
                    // The stored loading dialog is dismissed before the error appears, so the two
                    // are not shown together.
                    DialogFragment dialog = fragment.loadingDialog;
                    if(dialog != null) {
                        dialog.dismiss();
                    }
                    String message = status.message;
                    // A null message shows as an empty string.
                    DialogFragment errorDialog = Alerts.showAlertDialog((message == null ? "" : message));
                    errorDialog.setCancelable(true);
                    // The error dialog is not stored in loadingDialog, so later statuses never
                    // dismiss it. It shares the tag dialog with the loading dialog.
                    errorDialog.show(fragment.getParentFragmentManager(), "dialog");
                }
                else {
                    DialogFragment dialog = fragment.loadingDialog;
                    if(dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        }
    }
}
