/*
 * Base for graph items that share only the name and header text views. It wraps the last-seen
 * string in a GraphEntity and leaves the layout and any chart to subclasses.
 */
package com.jalraren.android.ui.items.graph.base;

import android.widget.TextView;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.diff.GraphEntity;

@SuppressWarnings("ALL")
public abstract class BaseGraphCombinedItem extends BaseGraphItem {

    @BindView(R.id.tv_graph_name)
    protected TextView mTvGraphName;
    @BindView(R.id.tv_graph_header)
    protected TextView mTvGraphHeader;

    /**
     * The last-seen value goes into the GraphEntity passed to BaseGraphItem. It is not kept in a
     * field here.
     */
    public BaseGraphCombinedItem(String lastSeen) {
        super(new GraphEntity(lastSeen));
    }
}
