/*
 * Tests the paged trend lists. A dynamic proxy stands in for the API interface, recording each
 * call and answering from a lambda. `repository` wraps that proxy with a memory cache and
 * immediate schedulers, so every request runs on the calling thread. `RecordingView` collects
 * items and status reports. The first test pages top songs as the list scrolls and starts over on
 * a new range; the second checks the four list kinds on empty and failing first pages.
 */
package com.galvetro.social.feature.trends.presenter;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.galvetro.social.data.api.ApiRequestRules;
import com.galvetro.social.data.api.ApiSettings;
import com.galvetro.social.data.api.GalveTroApiInterface;
import com.galvetro.social.data.cache.MemoryCacheService;
import com.galvetro.social.data.cache.RxCache;
import com.galvetro.social.data.cache.SocialApiCache;
import com.galvetro.social.data.error.DefaultApiErrorsHandler;
import com.galvetro.social.data.model.ApiResponse;
import com.galvetro.social.feature.trends.model.SaleType;
import com.galvetro.social.feature.trends.model.TopSong;
import com.galvetro.social.feature.trends.model.TrendsRepository;
import com.galvetro.social.feature.trends.topcountries.presenter.TopCountriesPresenter;
import com.galvetro.social.feature.trends.topmarkets.presenter.TopMarketsPresenter;
import com.galvetro.social.feature.trends.topreleases.presenter.TopReleasesPresenter;
import com.galvetro.social.feature.trends.topsongs.presenter.TopSongsPresenter;
import com.galvetro.social.feature.trends.view.TopListView;
import com.galvetro.social.util.ExecutionSchedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class TopListPresenterTest {
  /**
   * An API whose calls answer with what answer gives for the method name and arguments; requests
   * records each call as "name [arguments]".
   */
  static GalveTroApiInterface api(List<String> requests, Func2<String, Object[], ApiResponse<?>> answer) {
    // Every interface method is answered with `Observable.fromCallable`, so a call is recorded
    // only when subscribed, not when the method is invoked; the API's methods must therefore all
    // return Observables.
    return (GalveTroApiInterface) Proxy.newProxyInstance(GalveTroApiInterface.class.getClassLoader(),
        new Class<?>[] {GalveTroApiInterface.class}, (proxy, method, args) -> Observable.fromCallable(() -> {
          // An argument array prints as e.g. "[streams, 2024-03-01, 2024-03-07, 1, 20]"; a method
          // with no arguments gets null, printed as an empty list.
          requests.add(method.getName() + " " + Arrays.asList(args == null ? new Object[0] : args));
          return answer.call(method.getName(), args);
        }));
  }

  static TrendsRepository repository(GalveTroApiInterface api) {
    SocialApiCache cache = new SocialApiCache(new RxCache(new MemoryCacheService(RuntimeEnvironment.getApplication())),
        new ApiSettings(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())));
    return new TrendsRepository(api, new ApiRequestRules(new DefaultApiErrorsHandler()), cache,
        new ExecutionSchedulers(Schedulers.immediate(), Schedulers.immediate()));
  }

  /** Songs ranked 1 to total, served a page at a time as the server pages them (from 1). */
  static ApiResponse<?> songs(int total, Object[] args) {
    // Arguments 3 and 4 are the page and page size, as the recorded requests show.
    int page = (int) args[3];
    int pageSize = (int) args[4];
    List<TopSong> rows = new ArrayList<>();
    // For 45 songs at 20 a page, page 3 yields ranks 41 to 45 (five rows) and page 4 none; each
    // song's last field is 100 - rank.
    for (int rank = (page - 1) * pageSize + 1; rank <= Math.min(total, page * pageSize); rank++) {
      rows.add(new TopSong(rank, "Artist", "Song " + rank, "Release", "Album", 100 - rank));
    }
    return ApiResponse.success(rows);
  }

  static class RecordingView<T> implements TopListView<T> {
    final List<T> items = new ArrayList<>();
    final List<String> statuses = new ArrayList<>();

    @Override public void showLoading(boolean loading) {
    }

    @Override public void showStatus(boolean isEmpty, boolean isError) {
      // Recorded as "isEmpty isError", e.g. "true false" for an empty page without error.
      statuses.add(isEmpty + " " + isError);
    }

    @Override public void clearItems() {
      items.clear();
    }

    @Override public void addItems(List<T> newItems) {
      items.addAll(newItems);
    }
  }

  @Test public void pagesLoadAsTheListNearsItsEndUntilAShortPageAndANewRangeStartsOver() {
    List<String> requests = new ArrayList<>();
    TopSongsPresenter presenter = new TopSongsPresenter(repository(api(requests, (name, args) -> songs(45, args))));
    RecordingView<TopSong> view = new RecordingView<>();

    // Asked before the view is there, the load waits for it.
    presenter.load(SaleType.STREAMS, "2024-03-01", "2024-03-07");
    // No request goes out until a view is attached.
    assertEquals(0, requests.size());
    presenter.attach(view);
    // Attaching runs the waiting load: page 1 of 20 rows.
    assertEquals(Collections.singletonList("topSongs [streams, 2024-03-01, 2024-03-07, 1, 20]"), requests);
    assertEquals(Collections.singletonList("false false"), view.statuses);

    // With 3 passed nothing more is fetched; the next calls, with 2 and then 1, fetch pages 2 and
    // 3.
    presenter.onListScrolled(3);
    assertEquals(20, view.items.size());
    presenter.onListScrolled(2);
    presenter.onListScrolled(1);
    assertEquals("topSongs [streams, 2024-03-01, 2024-03-07, 3, 20]", requests.get(2));
    // 20 + 20 + 5 = 45 rows, ending with rank 45.
    assertEquals(45, view.items.size());
    assertEquals(45, view.items.get(44).getRank());
    // Page 3 came back short, so paging is over and no further request goes out.
    presenter.onListScrolled(0);
    assertEquals(3, requests.size());

    // A new range starts again from page 1 and replaces the rows, so 20 rows lead with rank 1.
    presenter.load(SaleType.DOWNLOADS, "2024-01-01", "2024-03-31");
    assertEquals("topSongs [downloads, 2024-01-01, 2024-03-31, 1, 20]", requests.get(3));
    assertEquals(20, view.items.size());
    assertEquals(1, view.items.get(0).getRank());
  }

  @Test public void emptyAndFailedFirstPagesShowTheirStatusAndEndPaging() {
    List<String> requests = new ArrayList<>();
    RecordingView<Object> view = new RecordingView<>();
    List<TopListPresenter<?>> presenters = new ArrayList<>();
    // Every list kind gets the same empty page, whatever method asked.
    TrendsRepository empty = repository(api(requests, (name, args) -> songs(0, args)));
    presenters.add(new TopSongsPresenter(empty));
    presenters.add(new TopReleasesPresenter(empty));
    presenters.add(new TopCountriesPresenter(empty));
    presenters.add(new TopMarketsPresenter(empty));
    // The raw type lets the one Object view be attached to each presenter; attached first, each
    // load requests at once.
    for (TopListPresenter presenter : presenters) {
      presenter.attach(view);
      presenter.load(SaleType.DOWNLOADS, "2024-03-01", "2024-03-07");
      presenter.onListScrolled(0);
    }
    // Each list asks for its own rows, once.
    List<String> names = new ArrayList<>();
    for (String request : requests) {
      // Keeps the method name before the first space.
      names.add(request.substring(0, request.indexOf(' ')));
    }
    assertEquals(Arrays.asList("topSongs", "topReleases", "topCountries", "topMarkets"), names);
    // Each list reports one status: empty, no error.
    assertEquals(Collections.nCopies(4, "true false"), view.statuses);

    TopSongsPresenter failing = new TopSongsPresenter(
        repository(api(requests, (name, args) -> ApiResponse.error(1000, "Server error"))));
    RecordingView<TopSong> failedView = new RecordingView<>();
    failing.attach(failedView);
    failing.load(SaleType.STREAMS, "2024-03-01", "2024-03-07");
    failing.onListScrolled(0);
    // A failed first page reports empty and error, and scrolling doesn't retry.
    assertEquals(Collections.singletonList("true true"), failedView.statuses);
    // Four earlier requests plus the single failing one.
    assertEquals(5, requests.size());
  }
}
