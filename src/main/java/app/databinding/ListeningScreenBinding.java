/*
 * Binds a listening screen whose root is a ScrollView. It maps the laid-out views into an array by
 * the ids in viewIndexMap and passes ten of them to the ProfileFormBinding constructor. No
 * expressions are evaluated and no observable fields are watched: executeBindings only clears
 * dirtyFlags. A rebind is still requested once during construction, so hasPendingBindings reports
 * true until the first executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.listening.SpeakingViewModel;

public final class ListeningScreenBinding extends ProfileFormBinding {

  public ListeningScreenBinding(View view) {
    // mapBindings fills an array of 11 slots: slot 0 is the root, and slots 1 to 10 come from the
    // ids in viewIndexMap.
    this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 11, null, viewIndexMap));
  }

  private ListeningScreenBinding(View view, Object[] arrayOfViews) {
    super(null, view, (AppCompatTextView) arrayOfViews[1], (AppCompatTextView) arrayOfViews[7], (ImageView) arrayOfViews[5], (AppCompatImageView) arrayOfViews[3], (AppCompatTextView) arrayOfViews[2], (SeekBar) arrayOfViews[6], (AppCompatButton) arrayOfViews[10], (LinearLayout) arrayOfViews[8], (AppCompatTextView) arrayOfViews[9]);
    ((ScrollView) arrayOfViews[0]).setTag(null);
    // Storing the binding under the dataBinding tag key lets it be looked up again from its root
    // view.
    view.setTag(com.ralvovio.kgarabic.R.id.dataBinding, this);
    // Marks the binding dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this){
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this){
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this){
      // Overwrites the flags with 2 instead of ORing them in. Any non-zero value is enough to make
      // hasPendingBindings return true.
      dirtyFlags = 2 ;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object ViewModel) {
    SpeakingViewModel viewModel = (SpeakingViewModel) ViewModel;
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  public static  final  SparseIntArray viewIndexMap;
  static {
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.back_tv, 1);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.question_tv, 2);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.listening_iv, 3);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.articlePlayer, 4);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.listenArticle, 5);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.seekbar, 6);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.durationTV, 7);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.transcipt_layout, 8);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.transcript_tv, 9);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.startQuiz, 10);
  }

  /**
   * Starts at -1, with every bit set, until invalidateAll in the constructor body replaces it with
   * 2.
   */
  public long dirtyFlags = -1L;
}
