package app.fenleria.shootgame.assets;

import com.badlogic.gdx.a.f;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.graphics.p;

import java.util.HashMap;
import java.util.Map;

/**
 * Keys are the same paths Assets.loadResources queues; getBackgroundByName returns null for any
 * other key.
 */
public final class BackgroundAssets {
	final Assets assets;

	private Map<String, n> backgrounds;

	/**
	 * All four paths must already be loaded in amanager, and all four get the same Linear filter
	 * pair.
	 */
	public BackgroundAssets(final Assets assets,
                            final f amanager) {
		this.assets = assets;

		this.backgrounds = new HashMap<String, n>();

		n texture =
				amanager.get("images/background.jpg",
						n.class);
		setLinearFilter(texture);
		this.backgrounds.put("images/background.jpg", texture);

		texture =
				amanager.get("images/background_mask.png",
						n.class);
		setLinearFilter(texture);
		this.backgrounds.put("images/background_mask.png", texture);

		texture =
				amanager.get("images/ui_background.png",
						n.class);
		setLinearFilter(texture);
		this.backgrounds.put("images/ui_background.png", texture);

		texture =
				amanager.get("images/win_background.png",
						n.class);
		setLinearFilter(texture);
		this.backgrounds.put("images/win_background.png", texture);

	}

	public n getBackgroundByName(final String key) {
		return this.backgrounds.get(key);
	}

	private static void setLinearFilter(final n t) {
		t.setFilter(p.Linear, p.Linear);
	}

}
