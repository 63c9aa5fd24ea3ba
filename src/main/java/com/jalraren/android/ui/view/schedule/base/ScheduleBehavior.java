/*
 * CoordinatorLayout behaviour for a ScheduleView that declares no dependencies, so the parent has
 * no dependent view changes to report to it. Both constructors only delegate to the superclass.
 */
package com.jalraren.android.ui.view.schedule.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ScheduleBehavior extends CoordinatorLayout.Behavior<ScheduleView> {


    public ScheduleBehavior() {
        super();
    }

    public ScheduleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent,
                                          ScheduleView child,
                                          View dependency) {

        // The cast throws if the dependency's layout params are not
        // CoordinatorLayout.LayoutParams.
        final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams)
                dependency.getLayoutParams();
        final CoordinatorLayout.Behavior behavior = lp.getBehavior();

        if (behavior instanceof AppBarLayout.Behavior) {
            // No adjustment is applied for an AppBarLayout dependency.
        }

        // Returning false tells the parent that the child's size and position were not changed.
        return false;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ScheduleView child, View dependency) {
        // Because this returns false for every view, the parent does not invoke
        // onDependentViewChanged.
        return false;
    }
}
