/*
 * Turns plus and minus presses into increment and decrement calls. A click steps once and then
 * calls notifyDataChanged. A long press repeats the step every 75 ms until onTouch sees the button
 * released or cancelled, and then notifies once. The three flags are shared between the press
 * methods and the runnable, and wasAuto stops the click after a held press from stepping again.
 */
package com.jalraren.android.ui.listener.device;

import android.os.Handler;
import android.view.MotionEvent;

import com.jalraren.android.domain.enums.ButtonFuncType;

public abstract class OnPlusMinusListener {

    private boolean autoIncrement;
    private boolean autoDecrement;
    private boolean wasAuto;

    /**
     * The no-argument Handler uses the looper of the constructing thread, so every repeat runs
     * there.
     */
    private final Handler repeatUpdateHandler = new Handler();

    public final void onClick(ButtonFuncType type){
        if(!wasAuto) {
            if (type == ButtonFuncType.PLUS) {
                increment();
            } else {
                decrement();
            }
            notifyDataChanged();
        }
        // Clearing wasAuto here and in the runnable's last branch readies the next press whichever
        // comes first.
        wasAuto = false;
    }

    public final boolean onLongClick(ButtonFuncType type){
        if(type == ButtonFuncType.PLUS) {
            autoIncrement = true;
        }
        else{
            autoDecrement = true;
        }
        wasAuto = true;
        repeatUpdateHandler.post(new RepetitiveUpdater());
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

    public abstract void increment();

    public abstract void decrement();

    public abstract void notifyDataChanged();

    private class RepetitiveUpdater implements Runnable{

        private final long REPEAT_DELAY = 75;

        RepetitiveUpdater() {

        }

        @Override
        public void run() {
            if(autoIncrement) {
                increment();
                // Reposting itself keeps the loop alive; it ends only when both direction flags
                // are false.
                repeatUpdateHandler.postDelayed(this, REPEAT_DELAY);
            }
            else if (autoDecrement){
                decrement();
                repeatUpdateHandler.postDelayed(this, REPEAT_DELAY);
            }
            else{
                // Final pass: a single notification for the whole held press.
                notifyDataChanged();
                wasAuto = false;
            }
        }
    }
}
