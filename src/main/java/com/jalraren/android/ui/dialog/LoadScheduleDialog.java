/*
 * Single-choice picker over schedule names, shown as rows in a RecyclerView, whose Load button
 * reports the chosen name to a listener. show passes the initial selection and the names through
 * fragment arguments, and onCreate reads them back. onCreateDialog inflates the layout and binds
 * the RecyclerView, then onActivityCreated creates the adapter and fills it. Tapping a row goes
 * through onClickItem, which stores that name and rebuilds every row so that only the matching one
 * is marked selected. The current selection is also written to saved state, so a recreated dialog
 * keeps it.
 */
package com.jalraren.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalraren.android.R;
import com.jalraren.android.SCNApplication;
import com.jalraren.android.domain.entity.diff.LoadScheduleEntity;
import com.jalraren.android.ui.adapter.base.BaseListItem;
import com.jalraren.android.ui.adapter.base.BaseRecyclerAdapter;
import com.jalraren.android.ui.items.schedule.LoadScheduleListItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;

import java.util.ArrayList;
import java.util.List;

public class LoadScheduleDialog extends AppCompatDialogFragment {

    public static final String TAG = "LOAD SCHEDULES DIALOG";

    /**
     * Used both as the argument key for the initial selection and as the saved-state key for the
     * current one.
     */
    private static final String SCHEDULE_ID_KEY = "scheduleId";

    private static final String SCHEDULE_NAMES_KEY = "scheduleNames";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private BaseRecyclerAdapter mBaseRecyclerAdapter;

    private OnEntityClickListener<String> mOnLoadScheduleListener;

    /**
     * Handed to every row item, so row taps come back to onClickItem. The outside listener hears
     * about the choice only when Load is pressed.
     */
    private final OnEntityClickListener<String> mOnLoadScheduleClickListener = this::onClickItem;

    private String mSelectedScheduleName;

    private List<String> mSchedules;

    /**
     * The names are copied into an ArrayList because a Bundle stores string lists only as
     * ArrayList. If selectedSchedule is null or not among the names, no row starts out marked.
     */
    public static void show(FragmentManager fm, String selectedSchedule,
                            List<String> scheduleNames, OnEntityClickListener<String> listener) {
        LoadScheduleDialog dialog = new LoadScheduleDialog();

        Bundle args = new Bundle();
        args.putString(SCHEDULE_ID_KEY, selectedSchedule);
        args.putStringArrayList(SCHEDULE_NAMES_KEY, new ArrayList<>(scheduleNames));
        dialog.setArguments(args);

        dialog.setOnLoadScheduleListener(listener);
        dialog.show(fm, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the selection comes from the arguments. After recreation it comes from
        // onSaveInstanceState, so a row tapped before a rotation stays selected.
        mSelectedScheduleName = savedInstanceState == null
                ? getSelectedScheduleName()
                : savedInstanceState.getString(SCHEDULE_ID_KEY);
        mSchedules = getScheduleNames();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Context context = this.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View layout =
                inflater.inflate(R.layout.dialog_load_schedule, null);
        // This fills mRecyclerView, and it must run before onActivityCreated sets the adapter on
        // it.
        ButterKnife.bind(this, layout);

        return new AlertDialog.Builder(context, R.style.DialogStyle)
                .setView(layout)
                .setTitle(R.string.schedule_load)
                .setPositiveButton(R.string.load, (dialog, which) -> {
                    if (mOnLoadScheduleListener != null) {
                        // Sends the last tapped name, or the initial argument value if no row was
                        // tapped.
                        mOnLoadScheduleListener.onClick(mSelectedScheduleName);
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                .create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter only exists from here on, and updateRecyclerAdapter dereferences it. This
        // step therefore has to run before any row can call onClickItem.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(SCNApplication.getApp());
        mRecyclerView.setAdapter(mBaseRecyclerAdapter);

        updateRecyclerAdapter(getScheduleItems());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SCHEDULE_ID_KEY, mSelectedScheduleName);
    }

    public void setOnLoadScheduleListener(OnEntityClickListener<String> onLoadScheduleListener) {
        this.mOnLoadScheduleListener = onLoadScheduleListener;
    }

    private void onClickItem(String scheduleId) {
        mSelectedScheduleName = scheduleId;
        updateRecyclerAdapter(getScheduleItems());
    }

    /**
     * For example, with names [A, B, C] and selection B, the rows are built as A unselected, B
     * selected and C unselected. Because each name is compared with equals, a null selection marks
     * no row.
     */
    private List<BaseListItem> getScheduleItems() {
        List<BaseListItem> items = new ArrayList<>();

        for (String name : mSchedules) {
            boolean isSelected = name.equals(mSelectedScheduleName);
            items.add(new LoadScheduleListItem(new LoadScheduleEntity(name, isSelected),
                    mOnLoadScheduleClickListener));
        }

        return items;
    }

    private void updateRecyclerAdapter(List<BaseListItem> items) {
        mBaseRecyclerAdapter.replaceElements(items);
        // A full refresh is used because any row's selected flag may have changed.
        mBaseRecyclerAdapter.notifyDataSetChanged();
    }

    private String getSelectedScheduleName() {
        return this.getArguments().getString(SCHEDULE_ID_KEY);
    }

    private List<String> getScheduleNames() {
        return this.getArguments().getStringArrayList(SCHEDULE_NAMES_KEY);
    }
}
