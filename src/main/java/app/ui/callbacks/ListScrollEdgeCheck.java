/*
 * Answers, when invoked, whether a LazyListState is at its top (variant 0, first visible item
 * index is 0) or at its end (any other variant, the last visible item is the list's final item).
 */
package app.ui.callbacks;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 tells whether the list is at its first item, any other variant whether its last item is visible.
 */
public final class ListScrollEdgeCheck implements Function0 {
    public final int variant;
    public final LazyListState state;

    public ListScrollEdgeCheck(LazyListState lazyListState, int variant) {
        this.variant = variant;
        this.state = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(this.state.getFirstVisibleItemIndex() == 0);
            default:
                LazyListLayoutInfo layoutInfo = this.state.getLayoutInfo();
                List<LazyListItemInfo> visibleItemsInfo = layoutInfo.getVisibleItemsInfo();
                // Because the zero-count test short-circuits, an empty list yields false without
                // calling last on an empty visible list. For example, with 10 items and a last
                // visible index of 9, 9 + 1 == 10 gives true.
                return Boolean.valueOf(layoutInfo.getTotalItemsCount() != 0 && CollectionsKt.last(visibleItemsInfo).getIndex() + 1 == layoutInfo.getTotalItemsCount());
        }
    }
}
