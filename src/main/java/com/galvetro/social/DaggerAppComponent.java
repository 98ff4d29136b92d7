/*
 * Builds the app's object graph with Dagger and hands it out to activities, fragments and views.
 * initialize wires every provider once, when the component is built, taking modules from a
 * Builder. Many providers are wrapped in DoubleCheck, so each holds one instance for the
 * component's lifetime; several repositories and every presenter are left unwrapped. Each inject
 * method hands its target to a members injector set up during initialize, and getAnalyticsClient
 * exposes the cached analytics client. Fields must be assigned in dependency order, because each
 * factory keeps the provider reference it was given at that moment.
 */
package com.galvetro.social;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.data.DataModule;
import com.galvetro.social.data.DataModule_ProvideGalveTroApiInterfaceFactory;
import com.galvetro.social.data.api.ApiRequestRules;
import com.galvetro.social.data.api.ApiRequestRules_Factory;
import com.galvetro.social.data.api.ApiSettings;
import com.galvetro.social.data.api.ApiSettings_Factory;
import com.galvetro.social.data.api.ConnectionStateListener;
import com.galvetro.social.data.api.ConnectionStateListener_Factory;
import com.galvetro.social.data.api.SessionRequestInterceptor;
import com.galvetro.social.data.api.SessionRequestInterceptor_Factory;
import com.galvetro.social.data.api.GalveTroApiInterface;
import com.galvetro.social.data.cache.CacheService;
import com.galvetro.social.data.cache.MemoryCacheService;
import com.galvetro.social.data.cache.MemoryCacheService_Factory;
import com.galvetro.social.data.cache.RxCache;
import com.galvetro.social.data.cache.RxCache_Factory;
import com.galvetro.social.data.cache.SocialApiCache;
import com.galvetro.social.data.cache.SocialApiCache_Factory;
import com.galvetro.social.data.error.ApiErrorsHandler;
import com.galvetro.social.data.error.DefaultApiErrorsHandler;
import com.galvetro.social.data.error.DefaultApiErrorsHandler_Factory;
import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.data.events.RxBus_Factory;
import com.galvetro.social.data.session.SessionDataProvider;
import com.galvetro.social.feature.account.model.AccountRepository;
import com.galvetro.social.feature.account.model.AccountRepository_Factory;
import com.galvetro.social.feature.account.presenter.AccountToolbarPresenter;
import com.galvetro.social.feature.account.presenter.AccountToolbarPresenter_Factory;
import com.galvetro.social.feature.account.presenter.AccountsPresenter;
import com.galvetro.social.feature.account.presenter.AccountsPresenter_Factory;
import com.galvetro.social.feature.account.view.AccountToolbar;
import com.galvetro.social.feature.account.view.AccountToolbar_MembersInjector;
import com.galvetro.social.feature.account.view.AccountsFragment;
import com.galvetro.social.feature.account.view.AccountsFragment_MembersInjector;
import com.galvetro.social.feature.balance.model.TransactionsRepository;
import com.galvetro.social.feature.balance.model.TransactionsRepository_Factory;
import com.galvetro.social.feature.balance.presenter.BalancePresenter;
import com.galvetro.social.feature.balance.presenter.BalancePresenter_Factory;
import com.galvetro.social.feature.balance.view.BalanceFragment;
import com.galvetro.social.feature.balance.view.BalanceFragment_MembersInjector;
import com.galvetro.social.feature.dashboard.presenter.DashboardPresenter;
import com.galvetro.social.feature.dashboard.presenter.DashboardPresenter_Factory;
import com.galvetro.social.feature.dashboard.view.DashboardFragment;
import com.galvetro.social.feature.dashboard.view.DashboardFragment_MembersInjector;
import com.galvetro.social.feature.history.model.HistoryRepository;
import com.galvetro.social.feature.history.model.HistoryRepository_Factory;
import com.galvetro.social.feature.history.presenter.HistoryDatePresenter;
import com.galvetro.social.feature.history.presenter.HistoryDatePresenter_Factory;
import com.galvetro.social.feature.history.view.HistorySelectorFragment;
import com.galvetro.social.feature.history.view.HistorySelectorFragment_MembersInjector;
import com.galvetro.social.feature.history.view.HistoryView;
import com.galvetro.social.feature.history.view.HistoryView_MembersInjector;
import com.galvetro.social.feature.login.model.LoginInteractor;
import com.galvetro.social.feature.login.model.LoginInteractor_Factory;
import com.galvetro.social.feature.login.presenter.LoginPresenter;
import com.galvetro.social.feature.login.presenter.LoginPresenter_Factory;
import com.galvetro.social.feature.login.view.GalveTroLoginActivity;
import com.galvetro.social.feature.login.view.GalveTroLoginActivity_MembersInjector;
import com.galvetro.social.feature.posts.model.FileDownloader;
import com.galvetro.social.feature.posts.model.FileDownloader_Factory;
import com.galvetro.social.feature.posts.model.GrantFilePermissions_Factory;
import com.galvetro.social.feature.posts.model.PostsRepository;
import com.galvetro.social.feature.posts.model.PostsRepository_Factory;
import com.galvetro.social.feature.posts.presenter.NewPostPresenter;
import com.galvetro.social.feature.posts.presenter.NewPostPresenter_Factory;
import com.galvetro.social.feature.posts.presenter.PostsPresenter;
import com.galvetro.social.feature.posts.presenter.PostsPresenter_Factory;
import com.galvetro.social.feature.posts.view.NewPostActivity;
import com.galvetro.social.feature.posts.view.NewPostActivity_MembersInjector;
import com.galvetro.social.feature.posts.view.PostScheduleDateFragment;
import com.galvetro.social.feature.posts.view.PostScheduleDateFragment_MembersInjector;
import com.galvetro.social.feature.posts.view.PostsFragment;
import com.galvetro.social.feature.posts.view.PostsFragment_MembersInjector;
import com.galvetro.social.feature.push.PushActivity;
import com.galvetro.social.feature.push.PushActivity_MembersInjector;
import com.galvetro.social.feature.settings.model.ConnectionsRepository;
import com.galvetro.social.feature.settings.model.ConnectionsRepository_Factory;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository_Factory;
import com.galvetro.social.feature.settings.presenter.SettingsPresenter;
import com.galvetro.social.feature.settings.presenter.SettingsPresenter_Factory;
import com.galvetro.social.feature.settings.view.ConnectSocialActivity;
import com.galvetro.social.feature.settings.view.ConnectSocialActivity_MembersInjector;
import com.galvetro.social.feature.settings.view.SettingsFragment;
import com.galvetro.social.feature.settings.view.SettingsFragment_MembersInjector;
import com.galvetro.social.feature.social.model.ShareRepository;
import com.galvetro.social.feature.social.model.ShareRepository_Factory;
import com.galvetro.social.feature.social.presenter.DateSelectorPresenter;
import com.galvetro.social.feature.social.presenter.DateSelectorPresenter_Factory;
import com.galvetro.social.feature.social.view.DateSelectorView;
import com.galvetro.social.feature.social.view.DateSelectorView_MembersInjector;
import com.galvetro.social.feature.social.view.SocialFragment;
import com.galvetro.social.feature.social.view.SocialFragment_MembersInjector;
import com.galvetro.social.feature.stats.model.StatsRepository;
import com.galvetro.social.feature.stats.model.StatsRepository_Factory;
import com.galvetro.social.feature.stats.presenter.StatsDatesPresenter;
import com.galvetro.social.feature.stats.presenter.StatsDatesPresenter_Factory;
import com.galvetro.social.feature.stats.view.StatsGraphView;
import com.galvetro.social.feature.stats.view.StatsGraphView_MembersInjector;
import com.galvetro.social.feature.stats.view.StatsSelectorFragment;
import com.galvetro.social.feature.stats.view.StatsSelectorFragment_MembersInjector;
import com.galvetro.social.feature.stats.view.StatsView;
import com.galvetro.social.feature.stats.view.StatsView_MembersInjector;
import com.galvetro.social.feature.trends.model.TrendsRepository;
import com.galvetro.social.feature.trends.model.TrendsRepository_Factory;
import com.galvetro.social.feature.trends.presenter.TrendsDatePresenter;
import com.galvetro.social.feature.trends.presenter.TrendsDatePresenter_Factory;
import com.galvetro.social.feature.trends.presenter.TrendsDateSelectorPresenter;
import com.galvetro.social.feature.trends.presenter.TrendsDateSelectorPresenter_Factory;
import com.galvetro.social.feature.trends.topcountries.presenter.TopCountriesPresenter;
import com.galvetro.social.feature.trends.topcountries.presenter.TopCountriesPresenter_Factory;
import com.galvetro.social.feature.trends.topcountries.view.TopCountriesFragment;
import com.galvetro.social.feature.trends.topcountries.view.TopCountriesFragment_MembersInjector;
import com.galvetro.social.feature.trends.topmarkets.presenter.TopMarketsPresenter;
import com.galvetro.social.feature.trends.topmarkets.presenter.TopMarketsPresenter_Factory;
import com.galvetro.social.feature.trends.topmarkets.view.TopMarketsFragment;
import com.galvetro.social.feature.trends.topmarkets.view.TopMarketsFragment_MembersInjector;
import com.galvetro.social.feature.trends.topreleases.presenter.TopReleasesPresenter;
import com.galvetro.social.feature.trends.topreleases.presenter.TopReleasesPresenter_Factory;
import com.galvetro.social.feature.trends.topreleases.view.TopReleasesFragment;
import com.galvetro.social.feature.trends.topreleases.view.TopReleasesFragment_MembersInjector;
import com.galvetro.social.feature.trends.topsongs.presenter.TopSongsPresenter;
import com.galvetro.social.feature.trends.topsongs.presenter.TopSongsPresenter_Factory;
import com.galvetro.social.feature.trends.topsongs.view.TopSongsFragment;
import com.galvetro.social.feature.trends.topsongs.view.TopSongsFragment_MembersInjector;
import com.galvetro.social.feature.trends.topsongs.view.TrendsTopSongsSelectorFragment;
import com.galvetro.social.feature.trends.topsongs.view.TrendsTopSongsSelectorFragment_MembersInjector;
import com.galvetro.social.feature.trends.topsongs.view.TrendsTopSongsView;
import com.galvetro.social.feature.trends.topsongs.view.TrendsTopSongsView_MembersInjector;
import com.galvetro.social.feature.trends.view.TrendsDateSelectorView;
import com.galvetro.social.feature.trends.view.TrendsDateSelectorView_MembersInjector;
import com.galvetro.social.feature.trends.view.TrendsGraphView;
import com.galvetro.social.feature.trends.view.TrendsGraphView_MembersInjector;
import com.galvetro.social.feature.trends.view.TrendsSelectorFragment;
import com.galvetro.social.feature.trends.view.TrendsSelectorFragment_MembersInjector;
import com.galvetro.social.feature.trends.view.TrendsView;
import com.galvetro.social.feature.trends.view.TrendsView_MembersInjector;
import com.galvetro.social.feature.tutorial.view.TutorialActivity;
import com.galvetro.social.feature.tutorial.view.TutorialActivity_MembersInjector;
import com.galvetro.social.util.ExecutionSchedulers;
import com.galvetro.social.util.TimeFormatter;
import com.galvetro.social.util.TimeFormatter_Factory;
import com.galvetro.social.util.countrydetector.ChooseISO2Strategy_Factory;
import com.galvetro.social.util.countrydetector.CountryDetector;
import com.galvetro.social.util.countrydetector.CountryDetector_Factory;
import com.galvetro.social.util.countrydetector.CountryRepository;
import com.galvetro.social.util.countrydetector.CountryRepository_Factory;
import com.galvetro.social.util.countrydetector.LocationPriorities_Factory;
import com.galvetro.social.util.countrydetector.GalveTroLocation;
import com.galvetro.social.util.countrydetector.GalveTroLocation_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Implements AppComponent by holding one Provider or MembersInjector per type in the graph. After
 * construction these fields are only read. Every one is assigned in initialize before any public
 * method can run.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached application context from the Android module. It feeds the connection listener, memory
   * cache, API interface, time formatter, file downloader, location lookup and the new-post
   * presenter.
   */
  private Provider<Application> applicationContextProvider;

  /**
   * Cached session holder built from shared preferences. The session interceptor, login and
   * new-post code and the connect-social screen all receive this same provider, so they see one
   * object.
   */
  private Provider<SessionDataProvider> sessionDataProvider;

  /**
   * Not wrapped in DoubleCheck, so nothing is cached here and each get() goes back to
   * ApiSettings_Factory with the shared-preferences provider. The social cache, the API interface,
   * the share repository, login and the connect-social screen all take it.
   */
  private Provider<ApiSettings> apiSettingsProvider;

  /**
   * Unwrapped, but only cacheServiceProvider uses it, and that provider is cached. The memory
   * cache is therefore reached only through the single CacheService.
   */
  private Provider<MemoryCacheService> memoryCacheServiceProvider;

  /**
   * Cached CacheService from the app module, backed by the memory cache service. RxCache wraps it,
   * and the settings presenter and connect-social screen also get it directly.
   */
  private Provider<CacheService> cacheServiceProvider;

  private Provider<SessionRequestInterceptor> sessionRequestInterceptorProvider;

  /**
   * Cached HTTP client from the app module. Only the API interface factory consumes it.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Cached API interface that every repository which talks to the server draws on. Because it is
   * wrapped, all those repositories share one instance.
   */
  private Provider<GalveTroApiInterface> provideGalveTroApiInterfaceProvider;

  private Provider<RxCache> rxCacheProvider;

  /**
   * Cached social API cache layered over RxCache and ApiSettings. The account, posts, history,
   * stats and trends repositories pass through it.
   */
  private Provider<SocialApiCache> socialApiCacheProvider;

  /**
   * The concrete error handler, cached. It is reached mainly through provideErrorsHandlerProvider,
   * which the app module derives from it.
   */
  private Provider<DefaultApiErrorsHandler> defaultApiErrorsHandlerProvider;

  private Provider<ApiRequestRules> apiRequestRulesProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<ExecutionSchedulers> executionSchedulersProvider;

  /**
   * One cached Gson instance, shared by the default artist repository and the API interface
   * factory.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Cached default artist repository that reads and writes shared preferences through Gson. Most
   * repositories and presenters receive this same instance.
   */
  private Provider<DefaultArtistRepository> defaultArtistRepositoryProvider;

  private Provider<TimeFormatter> timeFormatterProvider;

  private Provider<PostsRepository> postsRepositoryProvider;

  private Provider<FileDownloader> fileDownloaderProvider;

  /**
   * The ApiErrorsHandler interface type, given by the app module from the concrete default
   * handler. It goes to activities, the connection listener and ApiRequestRules.
   */
  private Provider<ApiErrorsHandler> provideErrorsHandlerProvider;

  private Provider<CountryRepository> countryRepositoryProvider;

  private Provider<PostsPresenter> postsPresenterProvider;

  /**
   * Each MembersInjector field fills the injectable fields of an instance that already exists. The
   * matching inject method uses it.
   */
  private MembersInjector<PostsFragment> postsFragmentMembersInjector;

  private Provider<HistoryRepository> historyRepositoryProvider;

  private Provider<NewPostPresenter> newPostPresenterProvider;

  private MembersInjector<NewPostActivity> newPostActivityMembersInjector;

  private MembersInjector<PostScheduleDateFragment> postScheduleDateFragmentMembersInjector;

  private Provider<ConnectionStateListener> connectionStateListenerProvider;

  /**
   * Fills MainActivity with the error handler, connection listener, event bus, shared preferences
   * and default artist repository.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<ConnectSocialActivity> connectSocialActivityMembersInjector;

  private Provider<GalveTroLocation> galveTroLocationProvider;

  private Provider<CountryDetector> countryDetectorProvider;

  private Provider<LoginInteractor> loginInteractorProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<GalveTroLoginActivity> galveTroLoginActivityMembersInjector;

  private MembersInjector<TutorialActivity> tutorialActivityMembersInjector;

  private MembersInjector<StatsGraphView> statsGraphViewMembersInjector;

  /**
   * Unlike the other feature repositories here, the stats repository is wrapped in DoubleCheck.
   * The dashboard presenter and the stats dates presenter therefore get the same StatsRepository
   * instance.
   */
  private Provider<StatsRepository> statsRepositoryProvider;

  private Provider<DashboardPresenter> dashboardPresenterProvider;

  private MembersInjector<DashboardFragment> dashboardFragmentMembersInjector;

  private Provider<StatsDatesPresenter> statsDatesPresenterProvider;

  private MembersInjector<StatsView> statsViewMembersInjector;

  private Provider<HistoryDatePresenter> historyDatePresenterProvider;

  private MembersInjector<HistoryView> historyViewMembersInjector;

  private Provider<AccountToolbarPresenter> accountToolbarPresenterProvider;

  private MembersInjector<AccountToolbar> accountToolbarMembersInjector;

  private MembersInjector<DateSelectorView> dateSelectorViewMembersInjector;

  private Provider<AccountsPresenter> accountsPresenterProvider;

  private MembersInjector<AccountsFragment> accountsFragmentMembersInjector;

  private MembersInjector<TrendsDateSelectorView> trendsDateSelectorViewMembersInjector;

  private MembersInjector<TrendsGraphView> trendsGraphViewMembersInjector;

  /**
   * Unwrapped trends repository. The trends date, top countries, top markets, top songs and top
   * releases presenters each ask it through their own get() call.
   */
  private Provider<TrendsRepository> trendsRepositoryProvider;

  private Provider<TrendsDatePresenter> trendsDatePresenterProvider;

  private MembersInjector<TrendsView> trendsViewMembersInjector;

  private Provider<TransactionsRepository> transactionsRepositoryProvider;

  private Provider<BalancePresenter> balancePresenterProvider;

  private MembersInjector<BalanceFragment> balanceFragmentMembersInjector;

  private Provider<TopCountriesPresenter> topCountriesPresenterProvider;

  private MembersInjector<TopCountriesFragment> topCountriesFragmentMembersInjector;

  private Provider<TopMarketsPresenter> topMarketsPresenterProvider;

  private MembersInjector<TopMarketsFragment> topMarketsFragmentMembersInjector;

  private Provider<TopSongsPresenter> topSongsPresenterProvider;

  private MembersInjector<TopSongsFragment> topSongsFragmentMembersInjector;

  private Provider<TopReleasesPresenter> topReleasesPresenterProvider;

  private MembersInjector<TopReleasesFragment> topReleasesFragmentMembersInjector;

  /**
   * One presenter provider serves both the stats selector fragment and the history selector
   * fragment injectors. It is unwrapped, so nothing here makes them share one presenter object.
   */
  private Provider<DateSelectorPresenter> dateSelectorPresenterProvider;

  private MembersInjector<StatsSelectorFragment> statsSelectorFragmentMembersInjector;

  private MembersInjector<HistorySelectorFragment> historySelectorFragmentMembersInjector;

  /**
   * Shared by the trends selector fragment and the top-songs selector fragment injectors. Like
   * other presenter providers, it is not cached.
   */
  private Provider<TrendsDateSelectorPresenter> trendsDateSelectorPresenterProvider;

  private MembersInjector<TrendsSelectorFragment> trendsSelectorFragmentMembersInjector;

  private Provider<ConnectionsRepository> connectionsRepositoryProvider;

  private Provider<SettingsPresenter> settingsPresenterProvider;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private MembersInjector<PushActivity> pushActivityMembersInjector;

  private Provider<ShareRepository> shareRepositoryProvider;

  private MembersInjector<SocialFragment> socialFragmentMembersInjector;

  private MembersInjector<TrendsTopSongsView> trendsTopSongsViewMembersInjector;

  private MembersInjector<TrendsTopSongsSelectorFragment>
      trendsTopSongsSelectorFragmentMembersInjector;

  /**
   * Declared last but assigned first in initialize. The posts, new-post, login, dashboard, stats,
   * accounts and settings providers all take it, and getAnalyticsClient reads it.
   */
  private Provider<AnalyticsClient> provideAnalyticsClientProvider;

  /**
   * The byte argument is ignored. It only gives this package-visible constructor a signature
   * distinct from the private one it delegates to.
   */
  DaggerAppComponent(Builder builder, byte unused) {
    this(builder);
  }

  /**
   * The assert runs only when assertions are enabled. Without them, a null builder instead fails
   * inside initialize at the first read of a module field.
   */
  private DaggerAppComponent(Builder builder) {  assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a builder whose three module fields start out null. initialize later passes whatever
   * they hold straight to the module factories.
   */
  public static Builder newBuilder() {
    return new Builder((byte) 0);
  }

  /**
   * Assigns every provider and injector in dependency order. A field read here before its own
   * assignment would still be null, and the factory receiving it would keep that null. A new
   * binding must therefore be placed after everything it takes.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The analytics client depends only on the Android module, so it can be created first.
    // DoubleCheck makes its first get() build the client and later calls return that same object.
    this.provideAnalyticsClientProvider =
        DoubleCheck.provider(AndroidModule_ProvideAnalyticsClientFactory.create(builder.androidModule));
    this.defaultApiErrorsHandlerProvider = DoubleCheck.provider(DefaultApiErrorsHandler_Factory.create());
    // The errors-handler binding comes from the app module and is given the cached default
    // handler. For that reason, defaultApiErrorsHandlerProvider must already be set.
    this.provideErrorsHandlerProvider =
        DoubleCheck.provider(GalveTroModule_ProvideErrorsHandlerFactory.create(builder.galveTroModule, defaultApiErrorsHandlerProvider));
    this.applicationContextProvider = DoubleCheck.provider(AndroidModule_ProvideApplicationContextFactory.create(builder.androidModule));
    // Needs both the application context and the error handler. Both are assigned just above.
    this.connectionStateListenerProvider =
        DoubleCheck.provider(ConnectionStateListener_Factory.create(applicationContextProvider, provideErrorsHandlerProvider));
    this.executionSchedulersProvider =
        DoubleCheck.provider(GalveTroModule_ProvideExecutionSchedulersFactory.create(builder.galveTroModule));
    // The event bus takes the cached schedulers. It is cached itself, so every subscriber and
    // publisher injected from this component shares one bus.
    this.rxBusProvider = DoubleCheck.provider(RxBus_Factory.create(executionSchedulersProvider));
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(AndroidModule_ProvideSharedPreferencesFactory.create(builder.androidModule));
    this.gsonProvider = DoubleCheck.provider(GalveTroModule_ProvideGsonFactory.create(builder.galveTroModule));
    this.defaultArtistRepositoryProvider =
        DoubleCheck.provider(DefaultArtistRepository_Factory.create(provideSharedPreferencesProvider, gsonProvider));
    // MainActivity's injector needs five providers. The error handler, connection listener, bus,
    // preferences and artist repository are all set by this point.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(provideErrorsHandlerProvider, connectionStateListenerProvider, rxBusProvider, provideSharedPreferencesProvider, defaultArtistRepositoryProvider);
    // The session provider comes from the app module and is built over shared preferences. It must
    // precede the session interceptor and the login chain.
    this.sessionDataProvider =
        DoubleCheck.provider(GalveTroModule_ProvideSessionDataProviderFactory.create(builder.galveTroModule, provideSharedPreferencesProvider));
    // The unwrapped settings factory is created here over shared preferences. Everything later
    // that reads settings gets a new factory call per get().
    this.apiSettingsProvider = ApiSettings_Factory.create(provideSharedPreferencesProvider);
    this.memoryCacheServiceProvider = MemoryCacheService_Factory.create(applicationContextProvider);
    // The cache service binding goes through the app module, which receives the memory cache
    // provider. Wrapping with DoubleCheck caches the result for the component.
    this.cacheServiceProvider =
        DoubleCheck.provider(GalveTroModule_ProvideCacheServiceFactory.create(builder.galveTroModule, memoryCacheServiceProvider));
    // The request interceptor depends on the session provider. The cached API interface below
    // takes the interceptor in turn.
    this.sessionRequestInterceptorProvider = DoubleCheck.provider(SessionRequestInterceptor_Factory.create(sessionDataProvider));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(GalveTroModule_ProvideOkHttpClientFactory.create(builder.galveTroModule));
    // Needs the interceptor, settings, HTTP client, Gson and context, all assigned above.
    // DoubleCheck ensures that only the first get() runs the data module factory.
    this.provideGalveTroApiInterfaceProvider =
        DoubleCheck.provider(
            DataModule_ProvideGalveTroApiInterfaceFactory.create(
            builder.dataModule,
            sessionRequestInterceptorProvider,
            apiSettingsProvider,
            provideOkHttpClientProvider,
            gsonProvider,
            applicationContextProvider));
    this.rxCacheProvider = DoubleCheck.provider(RxCache_Factory.create(cacheServiceProvider));
    // The social API cache combines the cached RxCache with the unwrapped API settings provider.
    this.socialApiCacheProvider = DoubleCheck.provider(SocialApiCache_Factory.create(rxCacheProvider, apiSettingsProvider));
    // ApiRequestRules is cached and built from the error handler. All the repositories created
    // below share it.
    this.apiRequestRulesProvider = DoubleCheck.provider(ApiRequestRules_Factory.create(provideErrorsHandlerProvider));
    // AccountRepository is not wrapped, so each get() yields the factory's result without caching
    // here. It must be set before the connect-social injector and the login interactor use it.
    this.accountRepositoryProvider =
        AccountRepository_Factory.create(
            provideGalveTroApiInterfaceProvider,
            socialApiCacheProvider,
            apiRequestRulesProvider,
            executionSchedulersProvider);
    // The connect-social screen gets session, settings, error handler, artist repository, cache
    // service, bus and account repository. That is seven providers, all assigned above.
    this.connectSocialActivityMembersInjector =
        ConnectSocialActivity_MembersInjector.create(sessionDataProvider, apiSettingsProvider, provideErrorsHandlerProvider, defaultArtistRepositoryProvider, cacheServiceProvider, rxBusProvider, accountRepositoryProvider);
    // Unwrapped time formatter over the application context. It is shared by many view and
    // fragment injectors and by the new-post presenter.
    this.timeFormatterProvider = TimeFormatter_Factory.create(applicationContextProvider);
    this.postsRepositoryProvider =
        PostsRepository_Factory.create(
            provideGalveTroApiInterfaceProvider,
            defaultArtistRepositoryProvider,
            apiRequestRulesProvider,
            socialApiCacheProvider,
            executionSchedulersProvider);
    // Unwrapped file downloader using context and schedulers. The posts presenter, push activity
    // and social fragment take it.
    this.fileDownloaderProvider =
        FileDownloader_Factory.create(applicationContextProvider, executionSchedulersProvider);
    // CountryRepository takes no dependencies and is cached. Accounts, balance, posts, login and
    // the country detector all see one instance.
    this.countryRepositoryProvider = DoubleCheck.provider(CountryRepository_Factory.create());
    // Presenter factories take MembersInjectors.noOp() as their first argument. That injector sets
    // nothing on the presenter, so presenters get only what is passed to their constructors.
    this.postsPresenterProvider =
        PostsPresenter_Factory.create(
            MembersInjectors.noOp(),
            postsRepositoryProvider,
            rxBusProvider,
            provideAnalyticsClientProvider,
            fileDownloaderProvider,
            countryRepositoryProvider,
            executionSchedulersProvider);
    // GrantFilePermissions_Factory.create() is called inline, here and at two later points. Each
    // call site therefore holds its own factory reference rather than a field.
    this.postsFragmentMembersInjector =
        PostsFragment_MembersInjector.create(timeFormatterProvider, postsPresenterProvider, GrantFilePermissions_Factory.create());
    this.historyRepositoryProvider =
        HistoryRepository_Factory.create(
            provideGalveTroApiInterfaceProvider,
            defaultArtistRepositoryProvider,
            apiRequestRulesProvider,
            socialApiCacheProvider,
            executionSchedulersProvider);
    this.newPostPresenterProvider =
        NewPostPresenter_Factory.create(
            MembersInjectors.noOp(),
            postsRepositoryProvider,
            sessionDataProvider,
            defaultArtistRepositoryProvider,
            historyRepositoryProvider,
            applicationContextProvider,
            timeFormatterProvider,
            provideAnalyticsClientProvider,
            executionSchedulersProvider);
    this.newPostActivityMembersInjector =
        NewPostActivity_MembersInjector.create(provideErrorsHandlerProvider, timeFormatterProvider, newPostPresenterProvider, provideAnalyticsClientProvider);
    this.postScheduleDateFragmentMembersInjector =
        PostScheduleDateFragment_MembersInjector.create(timeFormatterProvider);
    // The location helper takes context plus a freshly created LocationPriorities factory. The
    // country detector below uses it.
    this.galveTroLocationProvider =
        GalveTroLocation_Factory.create(applicationContextProvider, LocationPriorities_Factory.create());
    // The country detector combines location, a new ChooseISO2Strategy factory and the cached
    // country repository. Both the login interactor and the login presenter take it.
    this.countryDetectorProvider =
        CountryDetector_Factory.create(galveTroLocationProvider, ChooseISO2Strategy_Factory.create(), countryRepositoryProvider);
    // The login interactor pulls together accounts, session, default artist, analytics, countries
    // and the detector. Each one must already be assigned, so it comes after the detector.
    this.loginInteractorProvider =
        LoginInteractor_Factory.create(
            accountRepositoryProvider,
            sessionDataProvider,
            defaultArtistRepositoryProvider,
            provideAnalyticsClientProvider,
            countryRepositoryProvider,
            countryDetectorProvider,
            executionSchedulersProvider);
    // The login presenter receives the interactor and, separately, session, preferences, settings,
    // detector and schedulers.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.noOp(),
            loginInteractorProvider,
            sessionDataProvider,
            provideSharedPreferencesProvider,
            apiSettingsProvider,
            countryDetectorProvider,
            executionSchedulersProvider);
    this.galveTroLoginActivityMembersInjector =
        GalveTroLoginActivity_MembersInjector.create(
            provideErrorsHandlerProvider,
            loginPresenterProvider);
    this.tutorialActivityMembersInjector =
        TutorialActivity_MembersInjector.create(provideErrorsHandlerProvider, provideSharedPreferencesProvider);
    this.statsGraphViewMembersInjector = StatsGraphView_MembersInjector.create(timeFormatterProvider);
    // The stats repository takes the same five dependencies as the posts and history repositories.
    // Here it is wrapped in DoubleCheck, which caches one instance.
    this.statsRepositoryProvider =
        DoubleCheck.provider(
            StatsRepository_Factory.create(
            provideGalveTroApiInterfaceProvider,
            defaultArtistRepositoryProvider,
            apiRequestRulesProvider,
            socialApiCacheProvider,
            executionSchedulersProvider));
    // The dashboard presenter draws on the cached stats repository and on the unwrapped history
    // repository. It must follow both assignments.
    this.dashboardPresenterProvider =
        DashboardPresenter_Factory.create(
            MembersInjectors.noOp(),
            statsRepositoryProvider,
            historyRepositoryProvider,
            defaultArtistRepositoryProvider,
            rxBusProvider,
            provideAnalyticsClientProvider);
    this.dashboardFragmentMembersInjector =
        DashboardFragment_MembersInjector.create(dashboardPresenterProvider, timeFormatterProvider);
    this.statsDatesPresenterProvider =
        StatsDatesPresenter_Factory.create(MembersInjectors.noOp(), statsRepositoryProvider, defaultArtistRepositoryProvider, rxBusProvider, provideAnalyticsClientProvider);
    this.statsViewMembersInjector = StatsView_MembersInjector.create(statsDatesPresenterProvider);
    this.historyDatePresenterProvider =
        HistoryDatePresenter_Factory.create(MembersInjectors.noOp(), historyRepositoryProvider, defaultArtistRepositoryProvider, rxBusProvider);
    this.historyViewMembersInjector =
        HistoryView_MembersInjector.create(historyDatePresenterProvider, timeFormatterProvider);
    this.accountToolbarPresenterProvider =
        AccountToolbarPresenter_Factory.create(MembersInjectors.noOp(), defaultArtistRepositoryProvider, rxBusProvider);
    this.accountToolbarMembersInjector =
        AccountToolbar_MembersInjector.create(accountToolbarPresenterProvider);
    this.dateSelectorViewMembersInjector = DateSelectorView_MembersInjector.create(timeFormatterProvider);
    this.accountsPresenterProvider =
        AccountsPresenter_Factory.create(MembersInjectors.noOp(), accountRepositoryProvider, defaultArtistRepositoryProvider, rxBusProvider, countryRepositoryProvider, provideSharedPreferencesProvider, provideAnalyticsClientProvider);
    this.accountsFragmentMembersInjector =
        AccountsFragment_MembersInjector.create(accountsPresenterProvider, countryRepositoryProvider);
    this.trendsDateSelectorViewMembersInjector = TrendsDateSelectorView_MembersInjector.create(timeFormatterProvider);
    this.trendsGraphViewMembersInjector = TrendsGraphView_MembersInjector.create(timeFormatterProvider);
    // The trends repository takes only the API interface, request rules, social cache and
    // schedulers. It does not take the default artist repository.
    this.trendsRepositoryProvider =
        TrendsRepository_Factory.create(
            provideGalveTroApiInterfaceProvider,
            apiRequestRulesProvider,
            socialApiCacheProvider,
            executionSchedulersProvider);
    this.trendsDatePresenterProvider =
        TrendsDatePresenter_Factory.create(MembersInjectors.noOp(), trendsRepositoryProvider);
    this.trendsViewMembersInjector = TrendsView_MembersInjector.create(trendsDatePresenterProvider);
    // The transactions repository skips the social cache and uses only the API interface, rules
    // and schedulers.
    this.transactionsRepositoryProvider =
        TransactionsRepository_Factory.create(provideGalveTroApiInterfaceProvider, apiRequestRulesProvider, executionSchedulersProvider);
    this.balancePresenterProvider =
        BalancePresenter_Factory.create(MembersInjectors.noOp(), transactionsRepositoryProvider);
    this.balanceFragmentMembersInjector =
        BalanceFragment_MembersInjector.create(balancePresenterProvider, countryRepositoryProvider);
    this.topCountriesPresenterProvider =
        TopCountriesPresenter_Factory.create(MembersInjectors.noOp(), trendsRepositoryProvider);
    this.topCountriesFragmentMembersInjector =
        TopCountriesFragment_MembersInjector.create(topCountriesPresenterProvider);
    this.topMarketsPresenterProvider =
        TopMarketsPresenter_Factory.create(MembersInjectors.noOp(), trendsRepositoryProvider);
    this.topMarketsFragmentMembersInjector =
        TopMarketsFragment_MembersInjector.create(topMarketsPresenterProvider);
    this.topSongsPresenterProvider =
        TopSongsPresenter_Factory.create(MembersInjectors.noOp(), trendsRepositoryProvider);
    this.topSongsFragmentMembersInjector =
        TopSongsFragment_MembersInjector.create(topSongsPresenterProvider);
    this.topReleasesPresenterProvider =
        TopReleasesPresenter_Factory.create(MembersInjectors.noOp(), trendsRepositoryProvider);
    this.topReleasesFragmentMembersInjector =
        TopReleasesFragment_MembersInjector.create(topReleasesPresenterProvider);
    // Date selector presenters depend only on the event bus. That bus is the channel that links
    // selector fragments to the views that react to a chosen date.
    this.dateSelectorPresenterProvider =
        DateSelectorPresenter_Factory.create(MembersInjectors.noOp(), rxBusProvider);
    this.statsSelectorFragmentMembersInjector =
        StatsSelectorFragment_MembersInjector.create(dateSelectorPresenterProvider);
    this.historySelectorFragmentMembersInjector =
        HistorySelectorFragment_MembersInjector.create(dateSelectorPresenterProvider);
    this.trendsDateSelectorPresenterProvider =
        TrendsDateSelectorPresenter_Factory.create(MembersInjectors.noOp(), rxBusProvider);
    this.trendsSelectorFragmentMembersInjector =
        TrendsSelectorFragment_MembersInjector.create(trendsDateSelectorPresenterProvider);
    // The connections repository takes only the API interface and schedulers. It must precede the
    // settings presenter.
    this.connectionsRepositoryProvider =
        ConnectionsRepository_Factory.create(provideGalveTroApiInterfaceProvider, executionSchedulersProvider);
    // The settings presenter takes eight providers, including the cache service directly,
    // alongside accounts, connections and the bus.
    this.settingsPresenterProvider =
        SettingsPresenter_Factory.create(MembersInjectors.noOp(), accountRepositoryProvider, defaultArtistRepositoryProvider, connectionsRepositoryProvider, rxBusProvider, cacheServiceProvider, provideAnalyticsClientProvider, executionSchedulersProvider);
    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(settingsPresenterProvider);
    // The push activity gets the file downloader, a new permissions factory and the schedulers.
    this.pushActivityMembersInjector =
        PushActivity_MembersInjector.create(fileDownloaderProvider, GrantFilePermissions_Factory.create(), executionSchedulersProvider);
    this.shareRepositoryProvider =
        ShareRepository_Factory.create(apiSettingsProvider, defaultArtistRepositoryProvider);
    // The social fragment uses the share repository created just above, which is built from API
    // settings and the default artist repository.
    this.socialFragmentMembersInjector =
        SocialFragment_MembersInjector.create(executionSchedulersProvider, fileDownloaderProvider, shareRepositoryProvider, GrantFilePermissions_Factory.create());
    // TrendsTopSongsView reuses topSongsPresenterProvider, the same provider the top songs
    // fragment injector takes.
    this.trendsTopSongsViewMembersInjector =
        TrendsTopSongsView_MembersInjector.create(topSongsPresenterProvider);
    this.trendsTopSongsSelectorFragmentMembersInjector =
        TrendsTopSongsSelectorFragment_MembersInjector.create(trendsDateSelectorPresenterProvider);
  }

  /**
   * Each inject method forwards to one injector field. Because initialize finished in the
   * constructor, these fields are set for any caller holding the component.
   */
  @Override
  public final void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public final void inject(ConnectSocialActivity activity) {
    connectSocialActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each call asks the unwrapped posts presenter provider again. Nothing cached here makes two
   * fragments share a presenter.
   */
  @Override
  public final void inject(PostsFragment fragment) {
    postsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public final void inject(NewPostActivity activity) {
    newPostActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public final void inject(PostScheduleDateFragment fragment) {
    postScheduleDateFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public final void inject(GalveTroLoginActivity activity) {
    galveTroLoginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public final void inject(TutorialActivity activity) {
    tutorialActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public final void inject(StatsGraphView view) {
    statsGraphViewMembersInjector.injectMembers(view);
  }

  @Override
  public final void inject(DashboardFragment fragment) {
    dashboardFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public final void inject(StatsView view) {
    statsViewMembersInjector.injectMembers(view);
  }

  @Override
  public final void inject(HistoryView view) {
    historyViewMembersInjector.injectMembers(view);
  }

  @Override
  public final void inject(AccountToolbar toolbar) {
    accountToolbarMembersInjector.injectMembers(toolbar);
  }

  @Override
  public final void inject(DateSelectorView view) {
    dateSelectorViewMembersInjector.injectMembers(view);
  }

  @Override
  public final void inject(AccountsFragment fragment) {
    accountsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public final void inject(TrendsDateSelectorView view) {
    trendsDateSelectorViewMembersInjector.injectMembers(view);
  }

  @Override
  public final void inject(TrendsGraphView view) {
    trendsGraphViewMembersInjector.injectMembers(view);
  }

  @Override
  public final void inject(TrendsView view) {
    trendsViewMembersInjector.injectMembers(view);
  }

  @Override
  public final void inject(BalanceFragment fragment) {
    balanceFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public final void inject(TopCountriesFragment fragment) {
    topCountriesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public final void inject(TopMarketsFragment fragment) {
    topMarketsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public final void inject(TopSongsFragment fragment) {
    topSongsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public final void inject(TopReleasesFragment fragment) {
    topReleasesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public final void inject(StatsSelectorFragment fragment) {
    statsSelectorFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public final void inject(HistorySelectorFragment fragment) {
    historySelectorFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public final void inject(TrendsSelectorFragment fragment) {
    trendsSelectorFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public final void inject(SettingsFragment fragment) {
    settingsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public final void inject(PushActivity activity) {
    pushActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public final void inject(SocialFragment fragment) {
    socialFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public final void inject(TrendsTopSongsView view) {
    trendsTopSongsViewMembersInjector.injectMembers(view);
  }

  @Override
  public final void inject(TrendsTopSongsSelectorFragment fragment) {
    trendsTopSongsSelectorFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * DoubleCheck means that repeated calls return the one analytics client built on the first
   * get().
   */
  @Override
  public final AnalyticsClient getAnalyticsClient() {
    return provideAnalyticsClientProvider.get();
  }

  /**
   * Holds the three modules read by initialize. The component reads each field only once, when it
   * is constructed.
   */
  public static final class Builder {
    /**
     * The data module, used only for the API interface factory.
     */
    DataModule dataModule;

    /**
     * The app module, source of the error handler, schedulers, Gson, session, cache service and
     * HTTP client.
     */
    GalveTroModule galveTroModule;

    /**
     * The Android module, source of the analytics client, application context and shared
     * preferences.
     */
    AndroidModule androidModule;

    /**
     * The byte argument is ignored. This package-visible constructor only delegates to the private
     * no-argument one, which is what newBuilder reaches through it.
     */
    Builder(byte unused) {
      this();
    }

    private Builder() {
    }
  }
}
