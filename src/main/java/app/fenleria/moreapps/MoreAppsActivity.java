/*
 * Shows a list of apps fetched from a web service and opens the chosen one through its store link.
 * onCreate sets the layout, action bar and views. If the network is up, it starts MyAsyncTask,
 * which fills appList on a background thread and then, on the UI thread, builds the adapter and
 * hides the progress bar. Otherwise onCreate shows the no-internet view. Each row's ViewHolder
 * keeps the link built from the store prefix and the package name, and the click listener reads it
 * back through the row's tag.
 */
package app.fenleria.moreapps;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.fenleria.moreapps.domain.App;
import app.fenleria.moreapps.services.WebClient;
import app.fenleria.util.AppInstallChecker;
import app.fenleria.util.NetworkUtils;

import com.moreapps.library.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MoreAppsActivity extends ActionBarActivity {

	/**
	 * Written by MyAsyncTask in the background and only read once setListViewMoreApps runs; null
	 * until then.
	 */
	List<App> appList;

	private ListView lvMoreApps;
	ProgressBar pbMoreApps;

	/**
	 * Package names the adapter checks to choose between the store link prefix and the web link
	 * prefix.
	 */
	private static final String GooglePlayStorePackageNameOld = "com.google.market";
	private static final String GooglePlayStorePackageNameNew = "com.android.vending";

	private void setActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_background));
		actionBar.setTitle(getString(R.string.more_apps_title));

		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * Called from onPostExecute, after setUI has bound lvMoreApps and the task has set appList.
	 */
	final void setListViewMoreApps() {
		MyListViewAdapter adapter = new MyListViewAdapter(MoreAppsActivity.this, appList,
				MoreAppsActivity.this);
		lvMoreApps.setAdapter(adapter);
		lvMoreApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int id,
					long rowId) {

				// The tag is the ViewHolder set in getView, so appUrl is the link of the clicked
				// row.
				ViewHolder tempHolder = (ViewHolder) view.getTag();
				Uri appUri = Uri.parse(tempHolder.appUrl);

				Intent intent = new Intent(Intent.ACTION_VIEW, appUri);
				startActivity(intent);
			}

		});
	}

	private void setUI() {
		lvMoreApps = (ListView) findViewById(R.id.listview);
		pbMoreApps = (ProgressBar) findViewById(R.id.progressbar);
	}

	private MyAsyncTask myAsyncTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_more_apps);

		setActionBar();
		setUI();

		// With no network no task is created, so myAsyncTask stays null, which onDestroy checks
		// for.
		if (NetworkUtils.isNetworkAvailable(this)) {
			myAsyncTask = new MyAsyncTask(this);
			myAsyncTask.execute();
		}
		else {
			showNoInternetAvailable();
		}
	}

	private void showNoInternetAvailable() {
		View includeView = findViewById(R.id.view_no_internet);
		includeView.setVisibility(View.VISIBLE);
		pbMoreApps.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Cancelling the task stops onPostExecute from touching the views of a destroyed activity.
		if (myAsyncTask != null)
			myAsyncTask.cancel(true);
	}

	/**
	 * Static, so it holds no hidden outer reference; the activity is kept in an explicit field
	 * instead.
	 */
	static class MyAsyncTask extends AsyncTask<Void, Void, Void> {
		
		final MoreAppsActivity activity;
		 MyAsyncTask(MoreAppsActivity activity) {
			this.activity = activity;
		}
		@Override
		protected Void doInBackground(Void... params) {

			WebClient webClient = new WebClient(activity);
			// Runs off the UI thread; the views are only updated later in onPostExecute.
			activity.appList = webClient.getAppsByCategory();

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			activity.setListViewMoreApps();
			activity.pbMoreApps.setVisibility(View.GONE);
		}

	}

	/**
	 * Binds App items to recycled row views. When built by setListViewMoreApps, moreAppsActivity
	 * and activity are the same object.
	 */
	static class MyListViewAdapter extends BaseAdapter {
		private List<App> appList;
		private Activity activity;
		private LayoutInflater inflater;
		private ImageLoader imageLoader;
		private String urlGoogleMarket;
		private DisplayImageOptions options;
		
		final MoreAppsActivity moreAppsActivity;
		
		public MyListViewAdapter(MoreAppsActivity moreAppsActivity, List<App> appList, Activity activity) {
			this.moreAppsActivity = moreAppsActivity;
			this.appList = appList;
			this.inflater = activity.getLayoutInflater();
			this.activity = activity;

			imageLoader = ImageLoaderManager.getInstance(activity)
					.getImageLoader();
			
			setGoogleMarketUrl();
			setImageLoaderOptions();
		}

		// Pick the store link prefix depending on whether a Play Store app is installed.
		private void setGoogleMarketUrl() {
			if (AppInstallChecker.isPackageInstalled(GooglePlayStorePackageNameNew, moreAppsActivity.getApplication())
					|| AppInstallChecker.isPackageInstalled(GooglePlayStorePackageNameOld, moreAppsActivity.getApplication()))
				urlGoogleMarket = moreAppsActivity.getString(R.string.url_market);
			else
				urlGoogleMarket = moreAppsActivity.getString(R.string.url_market_web);
		}
		
		/**
		 * Shows a transparent placeholder while loading, caches icons in memory and on disc, and
		 * decodes them as RGB_565 at two bytes per pixel.
		 */
		private void setImageLoaderOptions() {
			options = new Builder()
				.showImageOnLoading(activity.getResources().getDrawable(android.R.color.transparent))
				.cacheOnDisc(true)
				.cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
			
		}

		@Override
		public int getCount() {
			return appList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns null; clicks read the row's data from its view tag instead.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;

			// Inflates the row and looks up its child views only for a new row; recycled rows
			// reuse the holder stored in their tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_item_more_apps,
						parent, false);
				viewHolder = new ViewHolder();

				viewHolder.tvAppName = (TextView) convertView
						.findViewById(R.id.tv_app_name);
				viewHolder.tvAppDeveloper = (TextView) convertView
						.findViewById(R.id.tv_app_developer);
				viewHolder.ivAppIcon = (ImageView) convertView
						.findViewById(R.id.iv_app_icon);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			App app = appList.get(position);

			viewHolder.tvAppName.setText(app.getAppName());
			viewHolder.tvAppDeveloper.setText(app.getDeveloper());
			// The link is rewritten on every bind, so a recycled row always carries the URL of the
			// position it now shows.
			viewHolder.appUrl = urlGoogleMarket + app.getPackageName();


			// Loads the icon asynchronously with the shared loader and the options above, showing
			// the placeholder until it arrives.
			imageLoader.displayImage(app.getIconUrl(), viewHolder.ivAppIcon, options);

			return convertView;
		}

	}

	/**
	 * Holds one row's child views and its store link, attached to the row as its tag.
	 */
	static class ViewHolder {
		TextView tvAppName;
		TextView tvAppDeveloper;
		ImageView ivAppIcon;

		String appUrl;
	}
}
