package com.jalraren.android.ui.view.schedule;

/**
 * Поведение "наблюдателя" для изменения {@link ScheduleCircleData}.
 */
public interface ScheduleCircleDataObserver {

    /**
     * Вызывается при изменении {@link ScheduleCircleData}
     */
    void update();
}
