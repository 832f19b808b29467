/*
 * One Observer class serves four streams of the reports screen, chosen by the branch number fixed
 * at construction. Branch 0 receives the student's info, 1 a list for the grid, 2 a request
 * status, and any other value a paged list of the activity history. Each branch reads the
 * fragment's binding or adapters, so it must run while the fragment's view exists. The info branch
 * may open a level exam, fills the header, avatar, counts and progress, and passes the token to
 * the history adapter. The status and page branches decide when that adapter refreshes and whether
 * the list or the empty state shows.
 */
package app.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagedList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.databinding.AbstractDetailsBinding;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import com.ralvovio.istartarabic.vvm.reports.ReportsFragment;
import com.ralvovio.kgarabic.R;

import reportgrid.GridAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.math.MathKt;

import util.HashHelper;

public final class ReportsObserver implements Observer {
    /**
     * Chooses which case of onChanged runs; it never changes, so each observed stream needs its
     * own instance.
     */
    public final int branch;
    public final ReportsFragment fragment;

    public ReportsObserver(ReportsFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (branch) {
            case 0: {
                StudentInfoEntity it = (StudentInfoEntity) value;
                int i = ReportsFragment.DEFAULT_VALUE;

                String student_level_exam = it.getStudent_level_exam();
                // A null exam flag counts as "0", so only an exact "1" opens the level exam; no
                // return follows the navigate, so the header below is still filled.
                if ((student_level_exam != null ? student_level_exam : "0").equals("1")) {
                    NavController with = NavHostFragment.findNavController(this.fragment);
                    String level_exam_url = it.getLevel_exam_url();
                    if (level_exam_url == null) {
                        level_exam_url = "";
                    }
                    String token = it.getToken();
                    // A missing url, token or exam id becomes an empty string, so the Bundle never
                    // holds null for these keys; the exam opens in landscape with its toolbar.
                    Bundle levelExam = new Bundle();
                    levelExam.putString("url", level_exam_url);
                    levelExam.putString("token", token != null ? token : "");
                    levelExam.putBoolean("isLandscape", true);
                    levelExam.putBoolean("showToolbar", true);
                    // isAssessment is true only for the exact string "1"; null or any other text
                    // gives false.
                    levelExam.putBoolean("isAssessment", "1".equals(it.is_assessment()));
                    levelExam.putString("levelExamId", it.getLevel_exam_id() != null ? it.getLevel_exam_id() : "");
                    with.navigate(R.id.action_to_level_exam, levelExam);
                }
                it.getToken();
                int levelColor = this.fragment.levelColor(it.getLevel_id());
                // The fragment's label for the level id is preferred, and the entity's own label
                // is used only when that is null; the " - " suffix separates it from the sublevel
                // text in valueText2.
                String string = this.fragment.levelLabel(it.getLevel_id());
                if (string == null) {
                    string = it.getLevel_label();
                }
                String levelTitle = string + " - ";
                ((AbstractDetailsBinding) this.fragment.getBinding()).valueText1.setText(levelTitle);
                ((AbstractDetailsBinding) this.fragment.getBinding()).valueText1.setTextColor(levelColor);
                ((AbstractDetailsBinding) this.fragment.getBinding()).valueText2.setText(it.getSublevel_label());
                String avatarUrl = HashHelper.buildUrl(it.getAvatar_url(), it.getStudent_avatar(), "&user_type=student");
                // Glide sends the entity's token (empty if missing) as a "token" header with the
                // avatar request, then crops the image to a circle and cross-fades it in.
                LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
                String token1 = it.getToken();
                headersBuilder.addHeader("token", token1 != null ? token1 : "");
                LazyHeaders headers = headersBuilder.build();
                GlideUrl lazyUrl = new GlideUrl(avatarUrl, headers);
                ((RequestBuilder) Glide.with(this.fragment).load(lazyUrl).circleCrop())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(((AbstractDetailsBinding) this.fragment.getBinding()).avatarImage);
                Context context = this.fragment.getContext();
                Resources resources;
                String fullNameFormat;
                // Without a context, resources or the string, the format becomes empty, and
                // String.format then yields an empty name whatever the arguments are.
                if (context == null || (resources = context.getResources()) == null
                        || (fullNameFormat = resources.getString(R.string.student_full_name)) == null) {
                    fullNameFormat = "";
                }
                // First and last name fill the format's two arguments in that order, with null
                // names replaced by empty strings.
                Object[] isLoadingData = new Object[2];
                String student_fname = it.getStudent_fname();
                if (student_fname == null) {
                    student_fname = "";
                }
                isLoadingData[0] = student_fname;
                String student_lname = it.getStudent_lname();
                if (student_lname == null) {
                    student_lname = "";
                }
                isLoadingData[1] = student_lname;
                String name = String.format(fullNameFormat, isLoadingData);
                ((AbstractDetailsBinding) this.fragment.getBinding()).footerLabel1.setText(name);
                AbstractDetailsBinding headerBinding = (AbstractDetailsBinding) this.fragment.getBinding();
                headerBinding.rankText.setText(this.fragment.getResources().getString(R.string.last_login) + " - ");
                long lastLoginTs = 0;
                // The stored value is in seconds; text that fails to parse, such as "abc", is
                // replaced by the current time in seconds.
                try {
                    String student_last_login_ts = it.getStudent_last_login_ts();
                    lastLoginTs = student_last_login_ts != null ? Long.parseLong(student_last_login_ts) : 0;
                } catch (Exception unused) {
                    lastLoginTs = System.currentTimeMillis() / 1000;
                } catch (Throwable throwable) {
                    System.currentTimeMillis();
                    throw throwable;
                }
                // A missing or zero timestamp falls back to the current time
                if (lastLoginTs == 0) {
                    lastLoginTs = System.currentTimeMillis() / 1000;
                }
                TextView textView = ((AbstractDetailsBinding) this.fragment.getBinding()).levelText;
                // Each of these views is left alone when the binding holds null for it.
                if (textView != null) {
                    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                    // Seconds times 1000 give the milliseconds Calendar needs; the pattern yields
                    // text such as "Jan 05, 03:07 PM" in an English locale.
                    calendar.setTimeInMillis(lastLoginTs * 1000);
                    textView.setText(DateFormat.format("MMM dd, hh:mm a", calendar).toString());
                }
                TextView textView2 = ((AbstractDetailsBinding) this.fragment.getBinding()).subtitleText;
                if (textView2 != null) {
                    String total_assignment_completed = it.getTotal_assignment_completed();
                    textView2.setText(total_assignment_completed != null ? total_assignment_completed : "0");
                }
                TextView textView3 = ((AbstractDetailsBinding) this.fragment.getBinding()).scoreText;
                if (textView3 != null) {
                    String total_assignment_uncompleted = it.getTotal_assignment_uncompleted();
                    textView3.setText(total_assignment_uncompleted != null ? total_assignment_uncompleted : "0");
                }
                // The same counts shown as text above are parsed here again for the progress
                // arithmetic.
                String total_assignment_completed2 = it.getTotal_assignment_completed();
                if (total_assignment_completed2 == null) {
                    total_assignment_completed2 = "0";
                }
                // Null is defaulted to "0", and empty or non-numeric text also counts as 0.
                int parseInt;
                try {
                    parseInt = Integer.parseInt(total_assignment_completed2);
                } catch (NumberFormatException e) {
                    parseInt = 0;
                }
                String total_assignment_uncompleted2 = it.getTotal_assignment_uncompleted();
                if (total_assignment_uncompleted2 == null) {
                    total_assignment_uncompleted2 = "0";
                }
                int parseInt2;
                try {
                    parseInt2 = Integer.parseInt(total_assignment_uncompleted2);
                } catch (NumberFormatException e) {
                    parseInt2 = 0;
                }
                ProgressBar progressBar = ((AbstractDetailsBinding) this.fragment.getBinding()).progressBar;
                if (progressBar != null) {
                    // The maximum is completed plus uncompleted, so 3 completed and 1 uncompleted
                    // fill the bar 3 of 4.
                    progressBar.setMax(parseInt + parseInt2);
                }
                ProgressBar progressBar2 = ((AbstractDetailsBinding) this.fragment.getBinding()).progressBar;
                if (progressBar2 != null) {
                    progressBar2.setProgress(parseInt);
                }
                // With 0 completed the text is "0%" without dividing, which also avoids 0/0 when
                // both counts are 0; 3 and 1 give 3/4*100 = 75, shown as "75%".
                if (parseInt != 0) {
                    int roundToInt = MathKt.roundToInt(((float) parseInt) / ((float) (parseInt + parseInt2)) * 100.0f);
                    TextView textView4 = ((AbstractDetailsBinding) this.fragment.getBinding()).titleText;
                    if (textView4 != null) {
                        textView4.setText(roundToInt + "%");
                    }
                } else {
                    TextView textView5 = ((AbstractDetailsBinding) this.fragment.getBinding()).titleText;
                    if (textView5 != null) {
                        textView5.setText("0%");
                    }
                }
                AbstractDetailsBinding tasksBinding = (AbstractDetailsBinding) this.fragment.getBinding();
                // Task, quiz and unit totals are shown as received, with null shown as "0".
                String total_tasks = it.getTotal_tasks();
                if (total_tasks == null) {
                    total_tasks = "0";
                }
                tasksBinding.footerLabel2.setText(total_tasks);
                String total_quizzes = it.getTotal_quizzes();
                if (total_quizzes == null) {
                    total_quizzes = "0";
                }
                ((AbstractDetailsBinding) this.fragment.getBinding()).valueText3.setText(total_quizzes);
                String total_uints_and_open_library = it.getTotal_uints_and_open_library();
                if (total_uints_and_open_library == null) {
                    total_uints_and_open_library = "0";
                }
                ((AbstractDetailsBinding) this.fragment.getBinding()).footerLabel3.setText(total_uints_and_open_library);
                // With no history adapter, the token is not passed on. Otherwise the token (empty
                // if missing) is stored, and a refresh follows only when the item count is at most
                // the loaded count.
                ActivityAdapter listAdapter = this.fragment.listAdapter;
                if (listAdapter != null) {
                    String token2 = it.getToken();
                    listAdapter.token = token2 != null ? token2 : "";
                    if (listAdapter.getItemCount() <= listAdapter.getLoadedCount()) {
                        listAdapter.refresh();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                List list = (List) value;
                int i = ReportsFragment.DEFAULT_VALUE;
                GridAdapter gridAdapter = this.fragment.gridAdapter;
                if (gridAdapter != null) {
                    (gridAdapter.items = new ArrayList<>()).addAll(list);
                    gridAdapter.refresh();
                    return;
                }
                return;
            }
            case 2: {
                RequestStatus requestStatus = (RequestStatus) value;
                int i = ReportsFragment.DEFAULT_VALUE;
                ActivityAdapter listAdapter = this.fragment.listAdapter;
                if (listAdapter != null) {
                    // A null status is treated as SUCCESS, so the adapter never receives null.
                    if (requestStatus == null) {
                        requestStatus = RequestStatus.SUCCESS;
                    }
                    // The count is read before the status is set, so the comparison below can tell
                    // whether the new status changed the row count.
                    int shownCount = listAdapter.getItemCount();
                    listAdapter.setRequestStatus(requestStatus);
                    // As with the token, a refresh happens only when the item count does not
                    // exceed the loaded count, or when the status added or dropped the placeholder rows.
                    if (listAdapter.getItemCount() != shownCount || listAdapter.getItemCount() <= listAdapter.getLoadedCount()) {
                        listAdapter.refresh();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // Any branch number other than 0 to 2 expects a PagedList here; another value type
                // fails this cast.
                PagedList pagingResource = (PagedList) value;
                int i = ReportsFragment.DEFAULT_VALUE;
                ActivityAdapter groupHolder = this.fragment.listAdapter;
                if (groupHolder != null) {
                    // The list is submitted first, so the count logged below reflects this
                    // page list.
                    groupHolder.submitList(pagingResource);
                }
                // The loaded count is logged directly and again as an Integer that is null without
                // an adapter, so the second line then reads "null".
                ActivityAdapter listAdapter = this.fragment.listAdapter;
                Integer num;
                if (listAdapter != null) {
                    Log.d("getTotalCount", String.valueOf(listAdapter.getLoadedCount()));
                    num = Integer.valueOf(listAdapter.getLoadedCount());
                } else {
                    num = null;
                }
                Log.d("getTotalCount", String.valueOf(num));
                // An empty page shows the status view and hides the history list; 0 is
                // View.VISIBLE and 8 is View.GONE.
                if (pagingResource.size() == 0) {
                    ((AbstractDetailsBinding) this.fragment.getBinding()).statusBinding.root.setVisibility(0);
                    ((AbstractDetailsBinding) this.fragment.getBinding()).historyList.setVisibility(8);
                    return;
                }
                ((AbstractDetailsBinding) this.fragment.getBinding()).statusBinding.root.setVisibility(8);
                ((AbstractDetailsBinding) this.fragment.getBinding()).historyList.setVisibility(0);
                return;
            }
        }
    }
}
