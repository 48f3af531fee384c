package app.fenleria.shootgame.assets;

import com.badlogic.gdx.f.a.b.ah;
import com.badlogic.gdx.f.a.b.an;
import com.badlogic.gdx.f.a.b.c;
import com.badlogic.gdx.f.a.b.l;
import com.badlogic.gdx.f.a.b.n;
import com.badlogic.gdx.f.a.b.t;
import com.badlogic.gdx.f.a.c.i;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.g2d.freetype.f;
import com.badlogic.gdx.graphics.p;

/**
 * Each createSkin call builds a fresh skin; createImageButtonStyle reads that field, so it works
 * only once createSkin has started.
 */
public final class SkinFactory {

	private t skin;

	/**
	 * Static, so callers pass resolved drawables, font and color rather than names.
	 */
	private static ah createTextButtonStyle(
			final i atlasUp, final i atlasUpPressed,
			final e font, final b color) {
		final ah btnStyle = new ah();

		btnStyle.a = atlasUp;
		btnStyle.b = atlasUpPressed;
		btnStyle.k = font;
		btnStyle.l = color;
		return btnStyle;
	}

	private l createImageButtonStyle(final String atlasUp, final String atlasDown,
			final String draw) {
		final l style = new l();
		style.a = this.skin.getDrawable(atlasUp);
		style.b = this.skin.getDrawable(atlasDown);
		style.k = this.skin.getDrawable(draw);
		return style;
	}

	/**
	 * The generator is disposed right after use; only the returned font outlives this call.
	 */
	public static e createFont(final String fontUrl, final int fontSize) {
		final com.badlogic.gdx.graphics.g2d.freetype.c fontHelper =
				new com.badlogic.gdx.graphics.g2d.freetype.c(
						com.badlogic.gdx.h.e.internal(fontUrl));
		final f fontParameters =
				new f();
		fontParameters.a = fontSize;
		fontParameters.e = true;
		fontParameters.g = p.Linear;
		fontParameters.f = p.MipMapLinearNearest;
		final e font = fontHelper
				.generateFont(fontParameters);
		fontHelper.dispose();
		return font;
	}

	/**
	 * Order matters: atlas regions, then colors, then fonts must be in the skin before the later
	 * getDrawable, getColor and getFont calls look them up by name.
	 */
	public final t createSkin(final ae atlas) {
		this.skin = new t();

		this.skin.addRegions(atlas);

		// create colors
		final b white = new b(1, 1, 1, 1);
		final b black = new b(0, 0, 0, 1);
		final b yellow = new b(1, 1, 0, 1);
		final b red = new b(1, 0, 0, 1);

		// register colors
		this.skin.add("white", white);
		this.skin.add("black", black);
		this.skin.add("yellow", yellow);
		this.skin.add("red", red);

		// create fonts
		this.skin.add("normal_font",
				createFont("font/BassoonBoldA.ttf", 32));

		// All three fonts come from one file at sizes 32, 22 and 40; each call builds a separate
		// font.
		this.skin.add("small_font",
				createFont("font/BassoonBoldA.ttf", 22));

		this.skin.add("red_font",
				createFont("font/BassoonBoldA.ttf", 40));

		// create buttons
		final ah defaultButtonStyle = createTextButtonStyle(
				this.skin.getDrawable("button"),
				this.skin.getDrawable("button_pressed"),
				this.skin.getFont("normal_font"),
				this.skin.getColor("white"));

		this.skin.add("default", defaultButtonStyle);

		// Same font and color as the default style; only the drawables differ.
		final ah smallButtonStyle = createTextButtonStyle(
				this.skin.getDrawable("button_small"),
				this.skin.getDrawable("button_small_pressed"),
				this.skin.getFont("normal_font"),
				this.skin.getColor("white"));

		this.skin.add("small", smallButtonStyle);

		// Passes button_small_pressed for both drawables, unlike small, which pairs it with
		// button_small.
		final ah smallInactiveButton = createTextButtonStyle(
				this.skin.getDrawable("button_small_pressed"),
				this.skin.getDrawable("button_small_pressed"),
				this.skin.getFont("normal_font"),
				this.skin.getColor("white"));

		this.skin.add("small_inactive", smallInactiveButton);

		// create labels
		final n normalLabel = new n(
				this.skin.getFont("normal_font"),
				this.skin.getColor("white"));
		this.skin.add("default_label_style", normalLabel);

		final n smallLabel = new n(
				this.skin.getFont("small_font"),
				this.skin.getColor("white"));
		this.skin.add("small_label_style", smallLabel);

		final n blackLabel = new n(
				this.skin.getFont("normal_font"),
				this.skin.getColor("black"));
		this.skin.add("black_label_style", blackLabel);

		// create dialog
		final an dialogStyle = new an();
		dialogStyle.a = this.skin
				.getDrawable("dialog_background");
		dialogStyle.b = this.skin.getFont("normal_font");
		dialogStyle.c = this.skin.getColor("white");

		// Registered under dialog_background, the same name as its drawable; ShopItemInfoDialog
		// fetches it by that name and type.
		this.skin.add("dialog_background", dialogStyle);

		// create back button
		final c backButtonStyle =
				new c(this.skin.getDrawable("button_back"),
						this.skin.getDrawable("button_back_pressed"),
						null);

		this.skin.add("back", backButtonStyle);

		// create small icon buttons
		this.skin.add("button_music", createImageButtonStyle(
				"button_small", "button_small_pressed",
				"ic_music"));

		// Like button_music, each icon style shares the small button drawables and differs only in
		// its icon.
		this.skin.add("button_music_cancelled",
				createImageButtonStyle(
						"button_small", "button_small_pressed",
						"ic_music_cancelled"));

		this.skin.add("button_sound", createImageButtonStyle(
				"button_small", "button_small_pressed",
				"ic_sound"));

		this.skin.add("button_sound_cancelled",
				createImageButtonStyle(
						"button_small", "button_small_pressed",
						"ic_sound_cancelled"));

		this.skin.add("button_share", createImageButtonStyle(
				"button_small", "button_small_pressed",
				"ic_share"));
		this.skin.add("button_rate", createImageButtonStyle(
				"button_small", "button_small_pressed",
				"ic_rate"));

		return this.skin;
	}

}
