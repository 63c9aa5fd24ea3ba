/*
 * Builds ready-made view animations: a rotation about the view's centre that holds its end angle,
 * and a vertical slide combined with a fade whose two parts can run for different lengths. The
 * DURATION constants are millisecond values for these builders.
 */
package com.jalraren.android.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class AnimationUtils {
  public static final int DURATION_100 = 100;
  public static final int DURATION_150 = 150;
  public static final int DURATION_200 = 200;
  public static final int DURATION_300 = 300;
  public static final int DURATION_400 = 400;
  public static final int DURATION_500 = 500;
  public static final int DURATION_600 = 600;
  public static final int DURATION_700 = 700;
  public static final int DURATION_800 = 800;
  public static final int DURATION_900 = 900;
  public static final int DURATION_1000 = 1000;

  private AnimationUtils() {}

  public static RotateAnimation getRotateAnim(FastOutSlowInInterpolator interpolator, int fromDegrees, int toDegrees, int duration) {
    // Pivot 0.5 relative to self puts the axis at the view's centre whatever its size.
    RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f);
    rotate.setDuration(duration);
    rotate.setInterpolator(interpolator);
    // Keeps the final angle after the animation ends; without it the view snaps back to
    // fromDegrees.
    rotate.setFillAfter(true);
    return rotate;
  }

  public static AnimationSet getTranslateAnim(LinearOutSlowInInterpolator interpolator, int fromY, int toY, int fromAlpha, int toAlpha,
                                              int durationTranslate, int durationAlpha) {
    // Passing true makes every child use the set's interpolator, so the one set on the next line
    // drives both the slide and the fade.
    AnimationSet set = new AnimationSet(true);
    set.setInterpolator(interpolator);
    // Only the Y delta moves, in pixels relative to the view's current position.
    TranslateAnimation translate = new TranslateAnimation(0, 0, fromY, toY);
    translate.setDuration(durationTranslate);
    set.addAnimation(translate);
    // Alpha arrives as int, so in practice only whole values such as 0 or 1 reach the animation.
    // The set runs until the longer child ends; with 300 for the slide and 150 for the fade, the
    // fade finishes halfway through.
    AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
    alpha.setDuration(durationAlpha);
    set.addAnimation(alpha);
    return set;
  }

}
