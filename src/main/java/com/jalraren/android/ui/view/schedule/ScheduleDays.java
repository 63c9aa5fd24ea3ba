package com.jalraren.android.ui.view.schedule;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalraren.android.R;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.util.UiUtils;

/**
 * Вью с днями недели.
 */
public class ScheduleDays extends ConstraintLayout {

    /**
     * Day ids 0..6. getDayName maps 0 to schedule_mon and 6 to schedule_sun, and each id is stored
     * as its view's tag.
     */
    private static final int[] mDays = {0, 1, 2, 3, 4, 5, 6};

    @BindView(R.id.vsd_schedule_name)
    public TextView mTvScheduleName;
    @BindView(R.id.vsd_menu)
    public View mBtnMenu;
    @BindView(R.id.vsd_days_layout)
    public LinearLayout mDaysLayout;

    /**
     * 7 lies outside 0..6, so the first selection of any valid day counts as a change.
     */
    private int mCurrentSelectedDay = 7;
    private int mOrientation;

    private View.OnClickListener mOnButtonMenuClickListener;
    private final Context mContext;
    private OnEntityClickListener<Integer> mDayClickListener;

    public ScheduleDays(Context context) {
        this(context, null);
    }

    public ScheduleDays(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        // Orientation is read once here and decides both the day backgrounds and whether selection
        // works at all.
        mOrientation = getResources().getConfiguration().orientation;

        // init() must run first, because inflating and binding fill the fields that initView()
        // uses.
        init();
        initView();
    }

    /**
     * Установить слушатель на события смены дня.
     */
    public void setOnDayClickListener(OnEntityClickListener<Integer> dayClickListener) {
        mDayClickListener = dayClickListener;
    }

    /**
     * Установить слушатель на события кнопки меню.
     */
    public void setOnButtonMenuClickListener(OnClickListener listener) {
        mOnButtonMenuClickListener = listener;
    }

    // Methods of this class
    public void setScheduleName(String scheduleName) {
        mTvScheduleName.setText(scheduleName);
    }

    /**
     * Установить выбранный день в список дней расписания
     *
     * @param day День недели.
     */
    public void setSelectedDay(int day) {
        // Selects without calling the day click listener, unlike a tap on a day.
        setSelectedDay(day, false);
    }

    /**
     * Вернуть View, который, может выполнять роль кнопки меню
     */
    public View getMenuBtnView() {
        return mBtnMenu;
    }

    /**
     * Создаем вью дня для {@link LinearLayout}, с указанием дня в теге вью и проставлением соответствующих
     * настроек для кликов и отображение значений.
     */
    private TextView getScheduleDay(int day) {
        final TextView dayView = new TextView(getContext());
        dayView.setTag(day);
        dayView.setText(getDayName(day));
        dayView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
        dayView.setTextSize(14);
        dayView.setPadding(UiUtils.dpToPx(8), 0, UiUtils.dpToPx(8), 0);
        dayView.setSingleLine();
        dayView.setGravity(Gravity.CENTER);
        dayView.setEllipsize(TextUtils.TruncateAt.END);
        dayView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1));
        // The tag is a boxed Integer. A tap passes withListener = true, so the listener is
        // notified.
        dayView.setOnClickListener(view -> setSelectedDay((int) view.getTag(), true));
        // Day backgrounds are set only in portrait, matching setSelectedDay, which ignores
        // landscape.
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            dayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_schedule_day));
        }
        return dayView;
    }

    /**
     * Основной метод для работы с выбранным днем. Работает только в портретной ориентации и только если переданный
     * день отличается от текущего {@link #mCurrentSelectedDay}. Тогда он становится текущим, передается методу
     * {@link #setSelectionToDays(int)} для непосредственной проставки выделения на вью дня и, если нужно, передается
     * в слушатель {@link #mDayClickListener}.
     */
    private void setSelectedDay(int selectedDay, boolean withListener) {
        // In landscape nothing happens. Choosing the already selected day neither reselects nor
        // calls the listener.
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT && selectedDay != mCurrentSelectedDay) {
            mCurrentSelectedDay = selectedDay;
            setSelectionToDays(selectedDay);
            if (withListener && mDayClickListener != null) {
                mDayClickListener.onClick(selectedDay);
            }
        }
    }

    /**
     * Проходимся по списку вью и путем сравнивания {@link View#getTag()} выполняем выделение переданного дня.
     */
    private void setSelectionToDays(int selectedDay) {
        for (int index = 0; index < mDaysLayout.getChildCount(); index++) {
            final View dayView = mDaysLayout.getChildAt(index);
            // Every child needs an Integer tag, because unboxing a missing tag throws
            // NullPointerException.
            dayView.setSelected((int) dayView.getTag() == selectedDay);
        }
    }

    /**
     * Returns null for ids outside 0..6, which setText shows as empty text.
     */
    private String getDayName(int dayId) {
        String dayName = null;
        switch (dayId) {
            case 0:
                dayName = getContext().getString(R.string.schedule_mon);
                break;
            case 1:
                dayName = getContext().getString(R.string.schedule_tue);
                break;
            case 2:
                dayName = getContext().getString(R.string.schedule_wed);
                break;
            case 3:
                dayName = getContext().getString(R.string.schedule_thu);
                break;
            case 4:
                dayName = getContext().getString(R.string.schedule_fri);
                break;
            case 5:
                dayName = getContext().getString(R.string.schedule_sat);
                break;
            case 6:
                dayName = getContext().getString(R.string.schedule_sun);
                break;
        }
        return dayName;
    }

    private void init() {
        // Inflating a layout.
        LayoutInflater.from(mContext).inflate(R.layout.view_schedule_days, this, true);
        // Binding.
        ButterKnife.bind(this);
    }

    private void initView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        mBtnMenu.setOnClickListener(view -> {
            if (mOnButtonMenuClickListener != null) {
                mOnButtonMenuClickListener.onClick(view);
            }
        });

        // Landscape gets extra left padding of 64 dp and right padding of 12 dp.
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            mDaysLayout.setPadding(UiUtils.dpToPx(64), 0, UiUtils.dpToPx(12), 0);
        }

        for (final int day : mDays) {
            mDaysLayout.addView(getScheduleDay(day));

        }
    }

}
