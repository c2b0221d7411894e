/*
 * Builds one of two values on demand for a SearchFragmentModel, picked by the id set in the
 * constructor; each invoke creates a new object from the model's state at that moment instead of
 * caching one.
 */
package actions;

import com.syrino.android.app.managers.AppConfig;
import com.syrino.android.data.query.PagePaginator;
import com.syrino.android.features.search.HighlightedHashtags;
import com.syrino.android.features.search.viewmodel.SearchFragmentModel;
import com.syrino.android.ui.components.BadgeListModel;

import kotlin.jvm.functions.Function0;

// Lazy initializers of SearchFragmentModel; id 0 builds the hashtags, anything else the badge list.
public final class SearchFragmentLambda implements Function0 {
    public final int id;
    public final SearchFragmentModel model;

    public SearchFragmentLambda(SearchFragmentModel model, int i) {
        this.id = i;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        SearchFragmentModel generateModel = this.model;
        switch (i) {
            case 0:
                // The page size comes from AppConfig when invoke runs, and the model's hashtags
                // delegate is handed to the new HighlightedHashtags.
                return new HighlightedHashtags(new PagePaginator(AppConfig.getHighlightedHashtagPageSize()), generateModel.hashtagsDelegate);
            default:
                BadgeListModel badgeListModel = new BadgeListModel();
                // Badges are taken from the model at invoke time and set before the list is
                // returned, so the caller gets a filled list.
                badgeListModel.setBadges(generateModel.createBadges());
                return badgeListModel;
        }
    }
}
