/*
 * Keeps one shared set of game assets behind the static instance. Callers pass a libGDX
 * AssetManager to init, queue every file with loadResources, then call isLoaded repeatedly until
 * it returns true, reading getProgress in between for a progress display. Only then may setAssets
 * run, because it takes the loaded atlases, textures, music and sounds out of the manager and
 * wraps them in the holder objects kept in the public fields. dispose frees the manager, the sound
 * holder and the skin held by the UI holder.
 */
package app.fenleria.shootgame.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.utils.Disposable;

/**
 * Loads and holds the game's assets. The dispose() method releases the asset
 * manager, the sounds and the UI skin.
 */
public final class Assets implements Disposable {

	/**
	 * Created when the class loads; manager and every holder field stay null until init and
	 * setAssets run.
	 */
	public static final Assets instance = new Assets();
	/**
	 * Set by init; getProgress, isLoaded, loadResources and setAssets all go through it, so init
	 * must come before any of them.
	 */
	public AssetManager manager;

	// single texture regions
	public TextureRegions textures;

	// enemy animations
	public Enemy1Animations enemy1;
	public Enemy2Animations enemy2;
	public Enemy3Animations enemy3;
	public Enemy4Animations enemy4;
	public Enemy5Animations enemy5;
	public FinalEnemyAnimations finalEnemy;
	public CitizenAnimations citizen;
	public BonusEnemyAnimations enemyBonus;

	public ShieldTexture shield;
	public WizardAnimations wizard;
	public WallTexture wall;

	// holder with sounds
	public SoundManager sounds;
	public MainMusicHolder music;

	// backgrounds
	public BackgroundAssets backgrounds;

	// ui items
	public CoinAssets uiTextures;
	public TextureManager uiElements;

	/**
	 * Gives every page texture of the atlas the same filters: MipMapLinearNearest when drawn
	 * smaller, Linear when drawn larger.
	 */
	private static void setTextureFilters(final TextureAtlas atlas) {
		for (final Texture tex : atlas.getTextures()) {
			tex.setFilter(TextureFilter.MipMapLinearNearest, TextureFilter.Linear);
		}
	}

	@Override
	public final void dispose() {
		// Each part is null-checked, so dispose can run before init or setAssets without a
		// NullPointerException.
		if (this.manager != null) {
			this.manager.dispose();
		}
		if (this.sounds != null) {
			this.sounds.dispose();
		}
		if (this.uiTextures != null) {
			if (this.uiTextures.skin != null) {
				this.uiTextures.skin.dispose();
			}
		}
	}

	/**
	 * Fraction of the queued assets loaded so far, from 0 to 1, as the manager reports it.
	 */
	public final float getProgress() {
		return this.manager.getProgress();
	}

	public final void init(final AssetManager manager) {
		this.manager = manager;
	}

	/**
	 * Not a pure query: each call lets the manager load the next part of the queue, and it returns
	 * true only once the whole queue is done, so it must be polled, for example once per frame,
	 * after loadResources.
	 */
	public final boolean isLoaded() {
		return this.manager.update();
	}

	// queues all textures, atlases, music and sounds for loading
	public final void loadResources() {
		// Only queues the files; nothing is read until isLoaded is polled. These paths must match
		// the ones that setAssets, BackgroundAssets and the sound and music holders fetch, since
		// get throws for an asset that was never loaded.
		this.manager.load("images/background.jpg", Texture.class);
		this.manager.load("images/background_mask.png", Texture.class);
		this.manager.load("images/ui_background.png", Texture.class);
		this.manager.load("images/win_background.png", Texture.class);

		this.manager.load("images/game_textures.atlas", TextureAtlas.class);
		this.manager.load("images/ui_textures.atlas", TextureAtlas.class);

		this.manager.load("music/main_music.mp3", Music.class);

		this.manager.load("sounds/impact1_sound.mp3", Sound.class);
		this.manager.load("sounds/coin_sound.mp3", Sound.class);
		this.manager.load("sounds/bullet1_sound.mp3", Sound.class);
		this.manager.load("sounds/bullet2_sound.mp3", Sound.class);
		this.manager.load("sounds/bullet3_sound.mp3", Sound.class);
		this.manager.load("sounds/button_click.mp3", Sound.class);
		this.manager.load("sounds/enemy1_falling_sound.mp3", Sound.class);
		this.manager.load("sounds/enemy2_falling_sound.mp3", Sound.class);
		this.manager.load("sounds/enemy4_falling_sound.mp3", Sound.class);
	}

	// we can set ready textures, music etc. and others things which may be used
	// in game
	public final void setAssets() {
		// get throws if the atlas is not loaded yet, so this method runs only after isLoaded has
		// returned true.
		final TextureAtlas gameTextures = this.manager
				.get("images/game_textures.atlas");
		// Filters are set before the holders are built, because the regions they keep share these
		// textures.
		setTextureFilters(gameTextures);

		this.textures = new TextureRegions(this, gameTextures);
		this.enemy1 = new Enemy1Animations(this, gameTextures);
		this.enemy2 = new Enemy2Animations(this, gameTextures);
		this.enemy3 = new Enemy3Animations(this, gameTextures);
		this.citizen = new CitizenAnimations(this, gameTextures);

		this.shield = new ShieldTexture(this, gameTextures);
		this.enemyBonus = new BonusEnemyAnimations(this, gameTextures);
		this.wizard = new WizardAnimations(this, gameTextures);
		this.wall = new WallTexture(this, gameTextures);
		this.enemy4 = new Enemy4Animations(this, gameTextures);
		this.enemy5 = new Enemy5Animations(this, gameTextures);
		this.finalEnemy = new FinalEnemyAnimations(this, gameTextures);

		// The UI atlas feeds the coin and UI element holders, while backgrounds, music and sounds
		// take the manager itself and fetch their own files from it.
		final TextureAtlas interfaceTextures =
				this.manager.get("images/ui_textures.atlas");
		setTextureFilters(interfaceTextures);
		this.uiTextures = new CoinAssets(this, interfaceTextures);
		this.backgrounds = new BackgroundAssets(this, this.manager);
		this.uiElements = new TextureManager(this, interfaceTextures);

		this.music = new MainMusicHolder(this, this.manager);
		this.sounds = new SoundManager(this, this.manager);
	}
}
