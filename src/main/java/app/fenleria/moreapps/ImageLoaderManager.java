package app.fenleria.moreapps;

import android.content.Context;

import com.c.a.a.b.a.c;
import com.c.a.b.f_2;
import com.c.a.b.g;
import com.c.a.b.h;

public class ImageLoaderManager {

	private static ImageLoaderManager imageLoaderManager;
	private f_2 imageLoader;
	private g config;

	private Context context;

	/**
	 * Heap limit in KiB, e.g. a 64 MiB heap gives 65536.
	 */
	static final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
	/**
	 * One eighth of the heap, e.g. 65536 / 8 = 8192.
	 */
	static final int cacheSize = maxMemory / 8;

	private ImageLoaderManager(Context context) {
		this.context = context;
		
		// The config must be built first, because initializeImageLoader passes it to init.
		setConfig();
		initializeImageLoader();
	}

	/**
	 * The first caller's context is kept and used to build the config; contexts passed on later
	 * calls are ignored.
	 */
	public static ImageLoaderManager getInstance(Context context) {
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

		imageLoader = f_2.getInstance();
		imageLoader.init(config);
	}

	private void setConfig() {

		config = new h(context)
		.threadPoolSize(3)
		.memoryCache(new c(cacheSize))
		.discCacheSize(50 * cacheSize)
		.build();
	}

	public f_2 getImageLoader() {
		return imageLoader;
	}
}
