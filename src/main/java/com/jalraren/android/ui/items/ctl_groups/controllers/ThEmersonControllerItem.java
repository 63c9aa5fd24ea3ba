/*
 * Builds a thermostat controller card with an offset stepper, two switches and cool and heat
 * sliders with plus and minus buttons. It reads starting values from four callback interfaces and
 * writes user edits back through them. initChildView first attaches every listener and sets slider
 * positions, and only then writes the initial texts, colours and apply-button state. That order
 * matters because a programmatic slider move can fire the change listener, which rewrites the text
 * and enables apply. Slider progress runs from 0 to 54 and is shown as progress plus 45, and -1
 * from a getter means no value is set.
 */
package com.jalraren.android.ui.items.ctl_groups.controllers;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.enums.ButtonFuncType;
import com.jalraren.android.ui.items.ctl_groups.controllers.base.BaseControllerItem;
import com.jalraren.android.ui.listener.SimpleSeekBarChangeListener;
import com.jalraren.android.ui.listener.ctl_group.OnControllerHold;
import com.jalraren.android.ui.listener.ctl_group.OnControllerOffset;
import com.jalraren.android.ui.listener.ctl_group.OnControllerSwitchUserOverride;
import com.jalraren.android.ui.listener.ctl_group.OnControllerTemperature;
import com.jalraren.android.ui.listener.device.OnPlusMinusListener;

/**
 * A controller card whose views are injected by Butter Knife and filled in by initChildView.
 */
public class ThEmersonControllerItem extends BaseControllerItem {

	@BindView(R.id.tv_offset)
	TextView 		   mTvOffset;
	@BindView(R.id.btn_minus_offset)
	ImageButton mBtnMinusOffset;
	@BindView(R.id.btn_plus_offset)
	ImageButton mBtnPlusOffset;
	@BindView(R.id.switch_user_override)
	Switch 				   mSwitchUserOverride;
	@BindView(R.id.switch_hold)
	Switch         				   mSwitchHold;
	@BindView(R.id.tv_cool)
	TextView            mTvCool;
	@BindView(R.id.btn_minus_cool)
	ImageButton         mBtnMinusCool;
	@BindView(R.id.btn_plus_cool)
	ImageButton         mBtnPlusCool;
	@BindView(R.id.seekbar_cool)
	SeekBarCompat mSeekBarCool;
	@BindView(R.id.tv_heat)
	TextView            mTvHeat;
	@BindView(R.id.btn_minus_heat)
	ImageButton         mBtnMinusHeat;
	@BindView(R.id.btn_plus_heat)
	ImageButton         mBtnPlusHeat;
	@BindView(R.id.seekbar_heat)
	SeekBarCompat mSeekBarHeat;

	/**
	 * Callbacks that supply the starting values and receive each change the user makes.
	 */
	private final OnControllerOffset 		   mOnControllerOffset;
	private final OnControllerSwitchUserOverride mOnControllerSwitchUserOverride;
	private final OnControllerHold  mOnControllerHold;
	private final OnControllerTemperature mOnControllerTemperature;

	public ThEmersonControllerItem(OnControllerOffset onControllerOffset,
								   OnControllerSwitchUserOverride onControllerSwitchUserOverride,
								   OnControllerHold onControllerHold,
								   OnControllerTemperature onControllerTemperature,
									 View.OnClickListener onClickApply)
	{
		// The base class receives the apply-button click listener, while the four callbacks are
		// kept here.
		super(onClickApply);
		mOnControllerOffset = onControllerOffset;
		mOnControllerSwitchUserOverride = onControllerSwitchUserOverride;
		mOnControllerHold = onControllerHold;
		mOnControllerTemperature = onControllerTemperature;
	}

	@Override
	protected void initChildView() {
		// These are read before any listener is attached. A value of -1 means unset.
		final int offset = mOnControllerOffset.getOffset();
		final int cool   = mOnControllerTemperature.getCool();
		final int heat   = mOnControllerTemperature.getHeat();

		/**
		 * TH Emerson: Override section
		 */
		final OnPlusMinusListener offsetListener = new OnPlusMinusListener() {
			@Override
			public void increment() {
				final String str = mTvOffset.getText().toString();
				// The first press on an unset offset only shows 0 and enables apply. Later presses
				// count up.
				if (str.equals(defaultSpinnerValue)) {
					mTvOffset.setTextColor(mColorBlack);
					mTvOffset.setText("0");
					changeStateBtnApply(true);
				} else {
					final int val = Integer.parseInt(str);
					// The stepper caps the offset at 10, so the shown range is 0 to 10.
					if (val < 10) {
						mTvOffset.setText(String.valueOf(val + 1));
					}
				}
			}
			@Override
			public void decrement() {
				final String str = mTvOffset.getText().toString();
				// Decrement does nothing while the placeholder is shown, and it stops at 0.
				if (!str.equals(defaultSpinnerValue)) {
					final int val = Integer.parseInt(str);
					if (val > 0) {
						mTvOffset.setText(String.valueOf(val - 1));
					}
				}
			}
			@Override
			public void notifyDataChanged() {
				final String dataStr = mTvOffset.getText().toString();
				// The value goes back to the callback only when a number is shown, so the
				// placeholder text is never parsed.
				if (!dataStr.equals(defaultSpinnerValue)) {
					mOnControllerOffset.setOffset(Integer.parseInt(dataStr));
				}
			}
		};

		mBtnMinusOffset.setImageDrawable(drawableMinus);
		// Click, long-click and touch all go to one listener, tagged with the button's direction.
		mBtnMinusOffset.setOnClickListener(view -> offsetListener.onClick(ButtonFuncType.MINUS));
		mBtnMinusOffset.setOnLongClickListener(view -> offsetListener.onLongClick(ButtonFuncType.MINUS));
		mBtnMinusOffset.setOnTouchListener((view, motionEvent) -> offsetListener.onTouch(motionEvent, ButtonFuncType.MINUS));

		mBtnPlusOffset.setImageDrawable(drawablePlus);
		mBtnPlusOffset.setOnClickListener(view -> offsetListener.onClick(ButtonFuncType.PLUS));
		mBtnPlusOffset.setOnLongClickListener(view -> offsetListener.onLongClick(ButtonFuncType.PLUS));
		mBtnPlusOffset.setOnTouchListener((view, motionEvent) -> offsetListener.onTouch(motionEvent, ButtonFuncType.PLUS));

		/**
		 * TH Emerson: Hold section
		 */
		mSwitchUserOverride.setOnCheckedChangeListener(null);
		// The listeners were cleared just above, so restoring a saved state here does not report a
		// change or enable apply. A user-override state of 1 shows as checked.
		mSwitchUserOverride.setChecked(mOnControllerSwitchUserOverride.getState() == 1);
		mSwitchHold.setOnCheckedChangeListener(null);
		// The hold mapping is inverted: hold 0 shows as checked.
		mSwitchHold.setChecked(mOnControllerHold.getHold() == 0);
		mSwitchUserOverride.setOnCheckedChangeListener((compoundButton, isEnabled) -> {
			mOnControllerSwitchUserOverride.changeState((isEnabled ? 1 : 0));
			this.changeStateBtnApply(true);
		});

		mSwitchHold.setOnCheckedChangeListener((compoundButton, isEnabled) -> {
			// Checked is written back as 0 and unchecked as 1, matching the inverted read above.
			mOnControllerHold.setHold(isEnabled ? 0 : 1);
			this.changeStateBtnApply(true);
		});

		/**
		 * TH Emerson: Cool section
		 */
		mSeekBarCool.setMax(54);
		// The maximum of 54 set just above gives 55 steps, shown as 45 to 99.
		mSeekBarCool.setOnSeekBarChangeListener(new SimpleSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The shown value is progress plus 45, so progress 27 shows 72. Any move,
				// programmatic or by the user, marks the card as changed.
				mTvCool.setText(String.valueOf(progress + 45));
				mTvCool.setTextColor(mColorPrimary);
				changeStateBtnApply(true);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// The raw progress is stored, not the shown value, so progress 27 is sent as 27.
				mOnControllerTemperature.setCool(seekBar.getProgress());
			}
		});
		// An unset value (-1) starts the slider at 0.
		mSeekBarCool.setProgress(cool == -1 ? 0 : cool);

		mSeekBarHeat.setMax(54);
		mSeekBarHeat.setOnSeekBarChangeListener(new SimpleSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				mTvHeat.setText(String.valueOf(progress + 45));
				mTvHeat.setTextColor(mColorRed);
				changeStateBtnApply(true);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				mOnControllerTemperature.setHeat(seekBar.getProgress());
			}
		});
		// As with cool, this call may fire onProgressChanged before the initial texts are written
		// below.
		mSeekBarHeat.setProgress(heat == -1 ? 0 : heat);

		final OnPlusMinusListener coolListener = new OnPlusMinusListener()
		{
			@Override
			public void increment() {
				final int progress = mSeekBarCool.getProgress();
				// The same upper bound of 54 as the slider's maximum.
				if (progress < 54) {
					// When the placeholder is shown, the first press leaves progress where it is
					// and only shows 45 and enables apply.
					boolean isDefault = mTvCool.getText().equals(defaultSpinnerValue);
					mSeekBarCool.setProgress(progress + (isDefault ? 0 : 1));
					if (isDefault) {
						mTvCool.setText(String.valueOf(45));
						mTvCool.setTextColor(mColorPrimary);
						changeStateBtnApply(true);
					}
				}
			}
			@Override
			public void decrement() {
				final int progress = mSeekBarCool.getProgress();
				// Lowering progress fires onProgressChanged, which updates the text and the apply
				// state.
				if (progress > 0) { mSeekBarCool.setProgress(progress - 1); }
			}
			@Override
			public void notifyDataChanged() {
				final String dataStr = mTvCool.getText().toString();
				if (!dataStr.equals(defaultSpinnerValue)) {
					// Sends the raw progress, not the shown value, and only once a number is
					// shown.
					mOnControllerTemperature.setCool(mSeekBarCool.getProgress());
				}
			}
		};

		mBtnMinusCool.setImageDrawable(drawableMinus);
		mBtnMinusCool.setOnClickListener(view -> coolListener.onClick(ButtonFuncType.MINUS));
		mBtnMinusCool.setOnLongClickListener(view -> coolListener.onLongClick(ButtonFuncType.MINUS));
		mBtnMinusCool.setOnTouchListener((view, motionEvent) -> coolListener.onTouch(motionEvent, ButtonFuncType.MINUS));

		mBtnPlusCool.setImageDrawable(drawablePlus);
		mBtnPlusCool.setOnClickListener(view -> coolListener.onClick(ButtonFuncType.PLUS));
		mBtnPlusCool.setOnLongClickListener(view -> coolListener.onLongClick(ButtonFuncType.PLUS));
		mBtnPlusCool.setOnTouchListener((view, motionEvent) -> coolListener.onTouch(motionEvent, ButtonFuncType.PLUS));

		// Mirrors the cool stepper for the heat slider, using red for the shown value.
		final OnPlusMinusListener heatListener = new OnPlusMinusListener()
		{
			@Override
			public void increment() {
				final int progress = mSeekBarHeat.getProgress();
				if (progress < 54) {
					boolean isDefault = mTvHeat.getText().equals(defaultSpinnerValue);
					mSeekBarHeat.setProgress(progress + (isDefault ? 0 : 1));
					if (isDefault) {
						mTvHeat.setText(String.valueOf(45));
						mTvHeat.setTextColor(mColorRed);
						changeStateBtnApply(true);
					}
				}
			}
			@Override
			public void decrement() {
				final int progress = mSeekBarHeat.getProgress();
				if (progress > 0) { mSeekBarHeat.setProgress(progress - 1); }
			}
			@Override
			public void notifyDataChanged() {
				final String dataStr = mTvHeat.getText().toString();
				if (!dataStr.equals(defaultSpinnerValue)) {
					mOnControllerTemperature.setHeat(mSeekBarHeat.getProgress());
				}
			}
		};

		mBtnMinusHeat.setImageDrawable(drawableMinus);
		mBtnMinusHeat.setOnClickListener(view -> heatListener.onClick(ButtonFuncType.MINUS));
		mBtnMinusHeat.setOnLongClickListener(view -> heatListener.onLongClick(ButtonFuncType.MINUS));
		mBtnMinusHeat.setOnTouchListener((view, motionEvent) -> heatListener.onTouch(motionEvent, ButtonFuncType.MINUS));

		mBtnPlusHeat.setImageDrawable(drawablePlus);
		mBtnPlusHeat.setOnClickListener(view -> heatListener.onClick(ButtonFuncType.PLUS));
		mBtnPlusHeat.setOnLongClickListener(view -> heatListener.onLongClick(ButtonFuncType.PLUS));
		mBtnPlusHeat.setOnTouchListener((view, motionEvent) -> heatListener.onTouch(motionEvent, ButtonFuncType.PLUS));

		/**
		 * Initial values; -1 means no value is set
		 */
		mTvOffset.setText(offset == -1 ? defaultSpinnerValue : String.valueOf(offset));
		// Unset shows the placeholder in mColorCheckBoxBG. A real offset shows in black.
		mTvOffset.setTextColor(offset == -1 ? mColorCheckBoxBG : mColorBlack);

		// The values -1, -32768 and 32768 show the placeholder. Anything else is shown plus 45, so
		// cool 30 shows 75. The colour below tests only -1.
		mTvCool.setText(cool == -1 || cool == -32768 || cool == 32768 ? defaultSpinnerValue : String.valueOf(cool + 45));
		mTvCool.setTextColor(cool == -1 ? mColorCheckBoxBG : mColorPrimary);
		mTvHeat.setText(heat == -1 || heat == -32768 || heat == 32768 ? defaultSpinnerValue : String.valueOf(heat + 45));
		mTvHeat.setTextColor(heat == -1 ? mColorCheckBoxBG : mColorRed);

		// This overrides any apply state that the setProgress calls above may have set. Apply is
		// enabled if at least one of the three values is set.
		this.changeStateBtnApply(offset != -1 || cool != -1 || heat != -1);
	}

	@Override
	public int getViewId() {
		// The layout must contain every id bound above.
		return R.layout.item_th_emerson_controller;
	}
}
