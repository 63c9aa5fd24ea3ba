/*
 * Turns plus and minus presses on a list row into increment and decrement calls for a keyed item.
 * A click steps once and then calls notifyDataChanged. A long press sets a direction flag and
 * posts a RepetitiveUpdater, which repeats the step every 75 ms until onTouch clears the flag on
 * release or cancel. After that it notifies once, and wasAuto makes onClick skip its own step for
 * that press.
 */
package com.jalraren.android.ui.listener.device;

import android.os.Handler;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.jalraren.android.domain.enums.ButtonFuncType;

public abstract class OnPlusMinusHolderListener {

    private boolean autoIncrement;
    private boolean autoDecrement;
    private boolean wasAuto;

    /**
     * The no-argument Handler uses the looper of the thread that constructs this object, so the
     * repeats run on that thread.
     */
    private final Handler repeatUpdateHandler = new Handler();

    public final void onClick(ButtonFuncType type, Object key, RecyclerView.ViewHolder holder){
        // A click arriving after a held press is ignored so the value is not stepped one extra
        // time; wasAuto is reset either way.
        if(!wasAuto) {
            if (type == ButtonFuncType.PLUS) {
                increment(key, holder);
            } else {
                decrement(key, holder);
            }
            notifyDataChanged(key);
        }
        wasAuto = false;
    }

    public final boolean onLongClick(ButtonFuncType type, Object key, RecyclerView.ViewHolder holder){
        if(type == ButtonFuncType.PLUS) {
            autoIncrement = true;
        }
        else{
            autoDecrement = true;
        }
        wasAuto = true;
        repeatUpdateHandler.post(new RepetitiveUpdater(key, holder));
        return false;
    }

    public final boolean onTouch(MotionEvent event, ButtonFuncType type){
        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            if (type == ButtonFuncType.PLUS) {
                autoIncrement = false;
            } else {
                autoDecrement = false;
            }
        }
        return false;
    }

    public abstract void increment(Object key, RecyclerView.ViewHolder holder);

    public abstract void decrement(Object key, RecyclerView.ViewHolder holder);

    public abstract void notifyDataChanged(Object key);

    private class RepetitiveUpdater implements Runnable{

        private final long REPEAT_DELAY = 75;

        private Object mItem;
        private RecyclerView.ViewHolder mHolder;

        RepetitiveUpdater(Object item, RecyclerView.ViewHolder holder) {
            mItem = item;
            mHolder = holder;
        }

        @Override
        public void run() {
            if(autoIncrement) {
                increment(mItem, mHolder);
                // Example: holding plus for 300 ms runs at 0, 75, 150 and 225 ms, giving four
                // increments before the release is seen.
                repeatUpdateHandler.postDelayed(this, REPEAT_DELAY);
            }
            else if (autoDecrement){
                decrement(mItem, mHolder);
                repeatUpdateHandler.postDelayed(this, REPEAT_DELAY);
            }
            else{
                // Reached once after release, so one notification covers all the repeated steps.
                notifyDataChanged(mItem);
                wasAuto = false;
            }
        }
    }
}
