/*
 * Shows the account screen: one RecyclerView whose adapter combines a header view (email, balance,
 * actions), the artist rows and a footer view (settings, help, legal, sign-out, banner), and
 * carries out the AccountsView calls made by AccountsPresenter. Setup is split in two steps.
 * onCreateView binds the views, then onActivityCreated injects dependencies, builds the holders
 * and adapters, wires clicks to the presenter and only then attaches it. Navigation goes through
 * the host activity when it implements NavigationManager, and web pages open in a Custom Tab with
 * a browser fallback.
 */
package com.galvetro.social.feature.account.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galvetro.social.NavigationManager;
import com.galvetro.social.R;
import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.control.adapter.HeaderAdapter;
import com.galvetro.social.control.customtabs.CustomTabsActivityHelper;
import com.galvetro.social.control.customtabs.DefaultBrowserFallback;
import com.galvetro.social.feature.account.model.Artist;
import com.galvetro.social.feature.account.presenter.AccountsPresenter;
import com.galvetro.social.feature.balance.view.BalanceFragment;
import com.galvetro.social.feature.login.view.GalveTroLoginActivity;
import com.galvetro.social.feature.settings.view.SettingsFragment;
import com.galvetro.social.feature.trends.view.TrendsFragment;
import com.galvetro.social.util.countrydetector.CountryRepository;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Accounts view.
 *
 * @see NavigationManager
 */
public class AccountsFragment extends Fragment implements AccountsView {

  /**
   * Package-visible so the member injector can assign it; it stays null until onActivityCreated
   * runs injection, which is why onResume and setUserVisibleHint check it.
   */
  AccountsPresenter presenter;
  /**
   * Supplies the default country whose help and home addresses openHelp and openTerms use; it is
   * injected alongside the presenter.
   */
  CountryRepository countryRepository;

  /**
   * Bound in onCreateView; the header and footer holders and the combined adapter are attached to
   * it later, in onActivityCreated.
   */
  @BindView(R.id.accounts_recycler) RecyclerView recyclerView;
  /**
   * Shown by setAccountsEnabled(false) together with the header and footer overlays.
   */
  @BindView(R.id.account_bottom_bar_disable) View disableNavigationOverlay;

  private Unbinder unbinder;

  /**
   * Both holders are created in onActivityCreated, so every AccountsView method that touches them
   * relies on the presenter calling it only after attach.
   */
  private AccountHeaderViewHolder headerViewHolder;
  private AccountFooterViewHolder footerViewHolder;

  /**
   * The same list instance is handed to ArtistsAdapter, so showArtists edits it in place instead
   * of reassigning the field; assigning a new list would leave the adapter showing the old rows.
   */
  private List<Artist> artists = new ArrayList<>();
  private ArtistsAdapter artistsAdapter;

  /**
   * Instantiates a new {@link AccountsFragment} without any parameters.
   *
   * @return a new AccountsFragment instance
   */
  public static AccountsFragment newInstance() {
    // Arguments stay empty, but setting a bundle keeps creation going through the no-argument
    // constructor.
    final Bundle bundle = new Bundle();
    final AccountsFragment fragment = new AccountsFragment();
    fragment.setArguments(bundle);

    return fragment;
  }

  @Override public View onCreateView(
      final LayoutInflater inflater,
      final ViewGroup container,
      final Bundle savedInstanceState) {

    final View view = inflater.inflate(R.layout.fragment_accounts, container, false);
    // The Unbinder is kept so onDestroyView can clear these bindings.
    unbinder = ButterKnife.bind(this, view);

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    return view;
  }

  //<editor-fold desc="AccountsView">

  @Override public final void showDashboard(final boolean animated) {
    // Does nothing when the host is not a NavigationManager, like the other navigation calls here.
    if (getActivity() instanceof NavigationManager) {
      ((NavigationManager) getActivity()).showDashboard(animated);
    }
  }

  /**
   * One flag drives everything. For false, the header and footer are disabled and their overlays,
   * the header banner and the bottom overlay are shown; true hides them all. The footer has no
   * banner to toggle.
   */
  @Override public final void setAccountsEnabled(final boolean value) {
    headerViewHolder.rootView.setEnabled(value);
    headerViewHolder.disabledOverlay.setVisibility(value ? View.GONE : View.VISIBLE);
    headerViewHolder.disabledBanner.setVisibility(value ? View.GONE : View.VISIBLE);
    footerViewHolder.rootView.setEnabled(value);
    footerViewHolder.disabledOverlay.setVisibility(value ? View.GONE : View.VISIBLE);
    disableNavigationOverlay.setVisibility(value ? View.GONE : View.VISIBLE);
  }

  @Override public final void showAccountInfo(
      final String email,
      final float balance,
      final Locale locale) {

    headerViewHolder.emailView.setText(email);
    // The formatter follows the given locale, so for Locale.US a balance of 12.5f is shown as
    // $12.50.
    final NumberFormat numberFormat = NumberFormat.getCurrencyInstance(locale);
    headerViewHolder.balanceView.setText(numberFormat.format(balance));
  }

  @Override public final void setProPlusBannerVisible(final boolean value) {
    footerViewHolder.proPlusBanner.setVisibility(value ? View.VISIBLE : View.GONE);
    footerViewHolder.proPlusBannerDivider.setVisibility(value ? View.VISIBLE : View.GONE);
  }

  @Override public final void showArtists(final List<Artist> artistList) {
    // Clearing and refilling the shared list, then notifying, makes the adapter redraw every row
    // from the new contents.
    artists.clear();
    artists.addAll(artistList);

    artistsAdapter.notifyDataSetChanged();
  }

  @Override public final void showSettings(final String artistUuid) {
    // The tag carries the artist id, so artist "a1" gives "settings-a1" and each artist's settings
    // screen gets its own tag.
    navigateTo(SettingsFragment.newInstance(artistUuid), "settings-" + artistUuid);
  }

  @Override public final void openHelp() {
    // openHelp, openTerms and openWebLogin build the same tab, with a primary-colored toolbar and
    // the default share item; only the target address differs.
    final CustomTabsIntent tabsIntent =
        new CustomTabsIntent.Builder().setToolbarColor(ResourcesCompat.getColor(getResources(), R.color.primary, null))
            .addDefaultShareMenuItem()
            .build();

    // DefaultBrowserFallback is passed as the route to take when a Custom Tab cannot be shown.
    CustomTabsActivityHelper.openCustomTab(
        getActivity(),
        tabsIntent,
        Uri.parse(countryRepository.defaultCountry.helpUrl),
        new DefaultBrowserFallback());
  }

  @Override public final void openTerms() {
    final CustomTabsIntent tabsIntent =
        new CustomTabsIntent.Builder().setToolbarColor(ResourcesCompat.getColor(getResources(), R.color.primary, null))
            .addDefaultShareMenuItem()
            .build();

    // Locale.ROOT keeps the formatting independent of the device locale; a homeUrl of H yields
    // H/terms#musicapp-social.
    CustomTabsActivityHelper.openCustomTab(
        getActivity(),
        tabsIntent,
        Uri.parse(
            String.format(Locale.ROOT, "%s/terms#musicapp-social",
                countryRepository.defaultCountry.homeUrl)),
        new DefaultBrowserFallback());
  }

  @Override public final void openWebLogin() {
    final CustomTabsIntent tabsIntent =
        new CustomTabsIntent.Builder().setToolbarColor(ResourcesCompat.getColor(getResources(), R.color.primary, null))
            .addDefaultShareMenuItem()
            .build();

    CustomTabsActivityHelper.openCustomTab(
        getActivity(),
        tabsIntent,
        Uri.parse("https://web.musicapp.example/login"),
        new DefaultBrowserFallback());
  }

  @Override public final void signOut() {
    final Intent logoutIntent = new Intent(getActivity(), GalveTroLoginActivity.class);
    // NEW_TASK with CLEAR_TASK starts the login screen in a fresh task and removes the current
    // one, so Back cannot return here. The force_logout extra is set to true for the login
    // activity to read, and finish ends this activity.
    logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    logoutIntent.putExtra("force_logout", true);
    startActivity(logoutIntent);
    getActivity().finish();
  }

  @Override public final void showBalance(final float balance) {
    navigateTo(BalanceFragment.newInstance(balance), "balance");
  }

  @Override public final void showTrends() {
    navigateTo(TrendsFragment.newInstance(), "trends");
  }

  //</editor-fold>

  //<editor-fold desc="Fragment Lifecycle">

  @Override public void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Injection has to come first, because the adapter listeners and every click handler below
    // call presenter, and presenter is null before this line.
    GalveTroApplication.getAppComponent().inject(this);

    // Rows report taps back to the presenter: a row tap selects the artist, and the settings icon
    // goes through onArtistTapped.
    artistsAdapter = new ArtistsAdapter(getContext(), artists,
        new ArtistsAdapter.ArtistSelectedListener() {
          @Override public void onArtistSelected(final Artist artist) {
            presenter.selectArtist(artist);
          }
        },
        new ArtistsAdapter.ArtistSettingsListener() {
          @Override public void onArtistSettingsClicked(final Artist artist) {
            presenter.onArtistTapped(artist);
          }
        });

    headerViewHolder = new AccountHeaderViewHolder(recyclerView);
    footerViewHolder = new AccountFooterViewHolder(recyclerView);

    // One adapter combines the header view, the artist adapter and the footer view; the artist
    // rows are backed by the shared artists list.
    final HeaderAdapter adapter = new HeaderAdapter.Builder().addHeader(headerViewHolder.rootView)
        .appendAdapter(artistsAdapter)
        .addFooter(footerViewHolder.rootView)
        .buildHeaderAdapter();

    recyclerView.setAdapter(adapter);

    // Header and footer controls only forward to presenter methods, and the presenter decides
    // which AccountsView call follows.
    headerViewHolder.balanceAction.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {
        presenter.onTransactionsTapped();
      }
    });
    headerViewHolder.trendsAction.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {
        presenter.onDailyTrendsTapped();
      }
    });
    footerViewHolder.settingsAction.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {
        presenter.onNetworksTapped();
      }
    });
    footerViewHolder.reportAction.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {
        presenter.onHelpTapped();
      }
    });
    footerViewHolder.legalAction.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {
        presenter.onLegalTapped();
      }
    });
    footerViewHolder.signoutAction.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {
        presenter.onSignOutTapped();
      }
    });
    footerViewHolder.proPlusBanner.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {
        presenter.openNetworks();
      }
    });

    // Attaching last means any view call the presenter makes on attach finds the holders, adapters
    // and listeners ready.
    presenter.attach(this);
  }

  @Override public void onDestroyView() {
    // The presenter is detached before the bindings clear recyclerView and
    // disableNavigationOverlay.
    presenter.detach();
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override public void onResume() {
    super.onResume();

    // presenter is set only in onActivityCreated, so the check skips refresh on a call that comes
    // before it.
    if (presenter != null) {
      presenter.refresh();
    }
  }

  @Override public void setUserVisibleHint(final boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // This can be called before onActivityCreated, so refresh runs only when the page turns
    // visible and the presenter has already been injected.
    if (isVisibleToUser && presenter != null) {
      presenter.refresh();
    }
  }

  //</editor-fold>

  @OnClick(R.id.account_tab_account) public void onCloseAccountClicked() {
    // Bound to the account tab by ButterKnife; it returns the host to its root screen.
    if (getActivity() instanceof NavigationManager) {
      ((NavigationManager) getActivity()).resetToRoot();
    }
  }

  /**
   * Shared route for settings, balance and trends. The tag names the fragment for the host, and
   * the call is dropped when the host is not a NavigationManager.
   */
  private void navigateTo(final Fragment fragment, final String tag) {
    if (getActivity() instanceof NavigationManager) {
      ((NavigationManager) getActivity()).showFragment(fragment, tag);
    }
  }
}
