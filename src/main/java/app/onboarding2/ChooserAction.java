/*
 * Packs many unrelated no-argument actions into one class: the constructor stores an id, and
 * invoke switches on it to log a tag, build a fragment or view-model factory, read the current
 * user or network, or notify conversation listeners. The chooser previews use ids 0–5, and ids 3–5
 * log the same tags as 0–2. Id 12 builds new instances with ids 10 and 11 and uses them as
 * suppliers. Ids with no work, and any id outside the listed cases, return Unit.INSTANCE.
 */
package app.onboarding2;

import com.syrino.android.app.models.spaces.FeatureFlag;
import com.syrino.android.app.models.spaces.api.FlexSpace;
import com.syrino.android.app.models.spaces.api.Network;
import com.syrino.android.app.navigation.FragmentNavigator;
import com.syrino.android.app.navigation.bottom.MainFragment;
import com.syrino.android.app.navigation.bottom.containers.ChatContainerFragment;
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment;
import com.syrino.android.app.navigation.bottom.containers.NotificationContainerFragment;
import com.syrino.android.app.navigation.bottom.containers.ProfileContainerFragment;
import com.syrino.android.app.navigation.bottom.containers.SearchContainerFragment;
import com.syrino.android.contexts.MBApplication;
import com.syrino.android.data.models.User;
import com.syrino.android.features.chat.data.Conversations;
import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel;
import com.syrino.android.features.indicators.api.IndicatorsRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import timber.log.Timber;

// Shared Function0 body; the id selects which action runs.
public final class ChooserAction implements Function0 {
    /**
     * Fixed for the life of the instance, so a remembered action runs the same branch every time
     * it is invoked.
     */
    public final int id;

    public ChooserAction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // Cases 0–5 only write a debug tag through Timber and return Unit, so calling them
                // from the chooser screen has no other effect.
                Timber.Forest.d("SIGN_IN");
                return Unit.INSTANCE;
            case 1:
                Timber.Forest.d("SEARCH");
                return Unit.INSTANCE;
            case 2:
                Timber.Forest.d("CREATE");
                return Unit.INSTANCE;
            case 3:
                Timber.Forest.d("SIGN_IN");
                return Unit.INSTANCE;
            case 4:
                Timber.Forest.d("SEARCH");
                return Unit.INSTANCE;
            case 5:
                Timber.Forest.d("CREATE");
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return new ChatContainerFragment();
            case 10:
                // Cases 10 and 11 read the current user and network on every invoke rather than
                // capturing them once.
                return User.Companion.current();
            case 11:
                return Network.Companion.current();
            case 12:
                // The factory gets the actions for ids 10 and 11 themselves, not their results, so
                // the current user and network are read only when the factory invokes them.
                return new NavigationDrawerViewModel.Factory(new ChooserAction(10), new ChooserAction(11),
                        FlexSpace.Companion,
                        IndicatorsRepository.INSTANCE, MBApplication.Companion.getNavigationBus());
            case 13:
                return new MainContainerFragment();
            case 14:
                MainFragment mainFragment = FragmentNavigator.INSTANCE.getMainFragment();
                // A null main fragment also enters this branch, so the fragment is fetched again
                // and checked for null before showHomeNav. The home nav is shown only when a main
                // fragment exists and its nav is hidden.
                if (mainFragment == null || !mainFragment.isHomeNavVisible()) {
                    MainFragment m = FragmentNavigator.INSTANCE.getMainFragment();
                    if (m != null) {
                        m.showHomeNav();
                    }
                }
                return Unit.INSTANCE;
            case 15:
                return new NotificationContainerFragment();
            case 16:
                return new ProfileContainerFragment();
            case 17:
                return new SearchContainerFragment();
            case 18:
                return Conversations.notifyConversationUpdated();
            case 19:
                return Conversations.notifyUpdateListeners();
            case 20:
                return new OkHttpClient();
            case 21:
                // Cases 21 and 22 compute their answer from whichever user or network is current
                // when invoke runs.
                return User.Companion.current().canNetworkInvite();
            case 22:
                return Network.Companion.current().isFeatureFlagEnabled(FeatureFlag.AMBASSADOR);
            case 23:
                return null;
            case 24:
                int i = MainContainerFragment.$stable;
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
