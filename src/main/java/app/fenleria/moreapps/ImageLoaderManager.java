/*
 * Lazily builds one shared Universal Image Loader configuration and uses it to initialise the
 * library's global ImageLoader. The configuration uses three threads, a frequency-limited memory
 * cache and a disc cache, both sized from the heap. The Context passed on the first getInstance
 * call is the one kept; later calls ignore theirs.
 */
package app.fenleria.moreapps;

import android.content.Context;

import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder;

public class ImageLoaderManager {

	private static ImageLoaderManager imageLoaderManager;
	private ImageLoader imageLoader;
	private ImageLoaderConfiguration config;

	private Context context;

	/**
	 * The maximum heap in kilobytes, with cacheSize one eighth of it. For example, a 64 MB heap
	 * gives 65536 and 8192, and the disc cache gets 50 × 8192 = 409600.
	 */
	static final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
	static final int cacheSize = maxMemory / 8;

	private ImageLoaderManager(Context context) {
		this.context = context;
		
		// setConfig must run first, because initializeImageLoader passes the config field to init.
		setConfig();
		initializeImageLoader();
	}

	public static ImageLoaderManager getInstance(Context context) {
		// Checked again inside the lock, so only the first caller to enter creates the instance.
		if (imageLoaderManager == null) {
			synchronized (ImageLoaderManager.class) {
				if (imageLoaderManager == null) {
					imageLoaderManager = new ImageLoaderManager(context);
				}
			}
		}
		return imageLoaderManager;
	}

	private void initializeImageLoader() {

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
	}

	private void setConfig() {

		config = new Builder(context)
		.threadPoolSize(3)
		.memoryCache(new UsingFreqLimitedMemoryCache(cacheSize))
		.discCacheSize(50 * cacheSize)
		.build();
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}
}
