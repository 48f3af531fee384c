/*
 * Robolectric tests of MoreAppsActivity against a local HTTP server. AsyncTask work is captured in
 * a list instead of running. That lets open() first see the progress bar, then run each captured
 * job and drain the main looper so the result reaches the UI, then see the bar hidden. The tests
 * cover served apps with their store links, a missing network, and failing responses. Each server
 * is stopped after its test so the fixed port is free again.
 */
package app.fenleria.moreapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.fenleria.device.Device;
import app.fenleria.moreapps.server.MoreAppsServer;
import app.fenleria.shootgame.MainActivity;

import com.moreapps.library.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/** AsyncTask jobs, run by the test when it chooses: the fetch is then deterministic. */
	private final List<Runnable> background = new ArrayList<>();
	private HttpServer server;

	@Before
	public void setUp() {
		// Every AsyncTask execute call now only appends its job to background, so no fetch runs
		// until open() runs it.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
	}

	@After
	public void tearDown() {
		// Stop delay 0 frees DEFAULT_PORT at once for the next test; the no-network test never
		// starts a server, hence the null check.
		if (server != null) server.stop(0);
	}

	/** Starts MoreAppsActivity with the intent, checks the progress bar shows, then runs the fetch. */
	private MoreAppsActivity open(Intent intent) {
		MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class, intent).setup().get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.progressbar).getVisibility());
		// Runs the captured fetch on the test thread. Idling the main looper then delivers the
		// result posted back to the UI before the bar is checked again.
		for (Runnable job : background) job.run();
		// Cleared so a later open() in the same test does not rerun an old fetch.
		background.clear();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
		return activity;
	}

	private static ListView list(MoreAppsActivity activity) {
		return (ListView) activity.findViewById(R.id.listview);
	}

	private String tapRow(MoreAppsActivity activity, int row) {
		ListView list = list(activity);
		// Clicks the row with its index as position and id 0. The activity must then start a VIEW
		// intent whose data string is the store link returned.
		list.performItemClick(list.getChildAt(row), row, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		return started.getDataString();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void moreAppsListsTheServedAppsAndOpensTheirStoreLink() throws Exception {
		server = MoreAppsServer.start(MoreAppsServer.DEFAULT_PORT);
		// The game's seeMoreApps starts the activity. Its recorded intent is replayed into open(),
		// so the test covers the intent the game builds.
		MainActivity game = new Device().activity;
		game.seeMoreApps();
		MoreAppsActivity activity = open(shadowOf(game).getNextStartedActivity());

		ListView list = list(activity);
		// The default server serves four apps, shown in order: rows 0 and 2 are checked by name
		// and developer.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Puzzle Blocks", text(list.getChildAt(0), R.id.tv_app_name));
		assertEquals("Example Studio", text(list.getChildAt(0), R.id.tv_app_developer));
		assertEquals("Word Finder", text(list.getChildAt(2), R.id.tv_app_name));
		assertEquals("Sample Games", text(list.getChildAt(2), R.id.tv_app_developer));
		// With no store package installed, row 1 opens a web details link.
		assertEquals("https://play.google.com/store/apps/details?id=com.example.spacerunner", tapRow(activity, 1));

		PackageInfo store = new PackageInfo();
		store.packageName = "com.android.vending";
		shadowOf(context.getPackageManager()).installPackage(store);
		assertEquals("market://details?id=com.example.towerstack",
				tapRow(open(new Intent(context, MoreAppsActivity.class)), 3));
	}

	@Test
	public void withoutNetworkTheNoConnectionViewShowsAndNothingIsFetched() {
		// A null active network makes the availability check false before any fetch is queued.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();

		assertEquals(View.VISIBLE, activity.findViewById(R.id.view_no_internet).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
		// Nothing was handed to the executor, so the activity never started the fetch.
		assertEquals(0, background.size());
	}

	@Test
	public void aServerErrorAnEmptyBodyOrAnErrorPageGivesAnEmptyList() throws Exception {
		// Single-element arrays let the handler lambda see the status and body the test changes
		// after creating it.
		int[] status = { 500 };
		byte[][] body = { new byte[0] };
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", MoreAppsServer.DEFAULT_PORT), 0);
		server.createContext("/", exchange -> {
			// In HttpServer, length -1 means no response body; otherwise the exact body length is
			// sent.
			exchange.sendResponseHeaders(status[0], body[0].length == 0 ? -1 : body[0].length);
			if (body[0].length > 0) exchange.getResponseBody().write(body[0]);
			exchange.close();
		});
		server.start();
		Intent intent = new Intent(context, MoreAppsActivity.class);

		// Three failures in turn: 500 with no body, 200 with no body, then 200 with an HTML page.
		// Each gives zero rows, and open() still sees the bar hidden.
		assertEquals(0, list(open(intent)).getAdapter().getCount());
		status[0] = 200;
		assertEquals(0, list(open(intent)).getAdapter().getCount());
		body[0] = "<html><body>Service unavailable</body></html>".getBytes("UTF-8");
		assertEquals(0, list(open(intent)).getAdapter().getCount());
	}
}
