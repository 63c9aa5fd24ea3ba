/*
 * A list row that shows an ErrorEntity's message, is inflated from the error layout and reports
 * the entity back as its item.
 */
package com.jalraren.android.ui.items;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.ErrorEntity;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem;

public class ErrorItem extends ButterKnifeListItem {

  private final ErrorEntity mErrorEntity;

  @BindView(R.id.tv_error)
  TextView mTvError;

  public ErrorItem(ErrorEntity errorEntity) {
    mErrorEntity = errorEntity;
  }

  @Override
  public void renderView(@NonNull View view, int position) {
    super.renderView(view, position);

    // The entity holds a string resource id, not text. It is resolved through mContext at render
    // time, so the shown message follows the context's current locale.
    mTvError.setText(mContext.getString(mErrorEntity.getErrorRes()));
  }

  @Override
  public BaseItem getItem() {
    return mErrorEntity;
  }

  @Override
  public int getViewId() {
    return R.layout.item_error;
  }
}
