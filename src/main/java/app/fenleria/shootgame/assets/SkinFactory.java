/*
 * Builds the scene2d Skin used by menus and dialogs. createSkin first turns every region of the
 * given atlas into a named drawable, then registers four colors and three sizes of one TrueType
 * font. Next it composes text button, label, window, plain button and image button styles from
 * those names. Later steps look up what earlier steps added, so the order of registration matters;
 * createFont is public and static and needs no skin.
 */
package app.fenleria.shootgame.assets;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

public final class SkinFactory {

	/**
	 * Holds the skin being built; createImageButtonStyle reads drawables from it, so that helper
	 * works only during or after createSkin.
	 */
	private Skin skin;

	/**
	 * up is drawn at rest and down while pressed; the font and color passed in are stored as they
	 * are.
	 */
	private static TextButtonStyle createTextButtonStyle(
			final Drawable atlasUp, final Drawable atlasUpPressed,
			final BitmapFont font, final Color color) {
		final TextButtonStyle btnStyle = new TextButtonStyle();

		btnStyle.up = atlasUp;
		btnStyle.down = atlasUpPressed;
		btnStyle.font = font;
		btnStyle.fontColor = color;
		return btnStyle;
	}

	/**
	 * Takes drawable names, not drawables: two button backgrounds and the icon drawn on top, all
	 * looked up in the skin, which throws if a name is missing.
	 */
	private ImageButtonStyle createImageButtonStyle(final String atlasUp, final String atlasDown,
			final String draw) {
		final ImageButtonStyle style = new ImageButtonStyle();
		style.up = this.skin.getDrawable(atlasUp);
		style.down = this.skin.getDrawable(atlasDown);
		style.imageUp = this.skin.getDrawable(draw);
		return style;
	}

	/**
	 * Rasterizes the TrueType file at fontUrl into a BitmapFont of fontSize pixels, with mipmaps
	 * so the MipMapLinearNearest filter can apply when text is drawn smaller. The generator is
	 * disposed right away, while the returned font stays valid until its own owner disposes it.
	 */
	public static BitmapFont createFont(final String fontUrl, final int fontSize) {
		final FreeTypeFontGenerator fontHelper =
				new FreeTypeFontGenerator(
						Gdx.files.internal(fontUrl));
		final FreeTypeFontParameter fontParameters =
				new FreeTypeFontParameter();
		fontParameters.size = fontSize;
		fontParameters.genMipMaps = true;
		fontParameters.magFilter = TextureFilter.Linear;
		fontParameters.minFilter = TextureFilter.MipMapLinearNearest;
		final BitmapFont font = fontHelper
				.generateFont(fontParameters);
		fontHelper.dispose();
		return font;
	}

	/**
	 * Creates a new Skin on every call and replaces the field, so a second call builds a separate
	 * skin with new fonts.
	 */
	public final Skin createSkin(final TextureAtlas atlas) {
		this.skin = new Skin();

		// Each atlas region becomes a drawable under its own name; every getDrawable name used
		// below, such as button, button_small_pressed, dialog_background and the ic_ icons, must
		// exist in the atlas.
		this.skin.addRegions(atlas);

		// create colors
		final Color white = new Color(1, 1, 1, 1);
		final Color black = new Color(0, 0, 0, 1);
		final Color yellow = new Color(1, 1, 0, 1);
		final Color red = new Color(1, 0, 0, 1);

		// register colors
		this.skin.add("white", white);
		this.skin.add("black", black);
		this.skin.add("yellow", yellow);
		this.skin.add("red", red);

		// create fonts
		this.skin.add("normal_font",
				createFont("font/BassoonBoldA.ttf", 32));

		// All three fonts come from one TrueType file, at sizes 32 for normal_font, 22 for
		// small_font and 40 for red_font.
		this.skin.add("small_font",
				createFont("font/BassoonBoldA.ttf", 22));

		this.skin.add("red_font",
				createFont("font/BassoonBoldA.ttf", 40));

		// create buttons
		final TextButtonStyle defaultButtonStyle = createTextButtonStyle(
				this.skin.getDrawable("button"),
				this.skin.getDrawable("button_pressed"),
				this.skin.getFont("normal_font"),
				this.skin.getColor("white"));

		// Registered as "default", the name a TextButton built from this skin without a style name
		// looks up.
		this.skin.add("default", defaultButtonStyle);

		// Same font and color as the default button, only the smaller backgrounds.
		final TextButtonStyle smallButtonStyle = createTextButtonStyle(
				this.skin.getDrawable("button_small"),
				this.skin.getDrawable("button_small_pressed"),
				this.skin.getFont("normal_font"),
				this.skin.getColor("white"));

		this.skin.add("small", smallButtonStyle);

		// Both states use the pressed image, so this button looks pressed all the time and shows
		// no change when touched.
		final TextButtonStyle smallInactiveButton = createTextButtonStyle(
				this.skin.getDrawable("button_small_pressed"),
				this.skin.getDrawable("button_small_pressed"),
				this.skin.getFont("normal_font"),
				this.skin.getColor("white"));

		this.skin.add("small_inactive", smallInactiveButton);

		// create labels
		final LabelStyle normalLabel = new LabelStyle(
				this.skin.getFont("normal_font"),
				this.skin.getColor("white"));
		// Label styles are fetched by name, for example default_label_style in ShopItemInfoDialog.
		this.skin.add("default_label_style", normalLabel);

		final LabelStyle smallLabel = new LabelStyle(
				this.skin.getFont("small_font"),
				this.skin.getColor("white"));
		this.skin.add("small_label_style", smallLabel);

		// Same font as the default label, with black text.
		final LabelStyle blackLabel = new LabelStyle(
				this.skin.getFont("normal_font"),
				this.skin.getColor("black"));
		this.skin.add("black_label_style", blackLabel);

		// create dialog
		final WindowStyle dialogStyle = new WindowStyle();
		// This window style is registered under the same name as its background drawable; that
		// works because the skin keys resources by type and name together.
		dialogStyle.background = this.skin
				.getDrawable("dialog_background");
		dialogStyle.titleFont = this.skin.getFont("normal_font");
		dialogStyle.titleFontColor = this.skin.getColor("white");

		this.skin.add("dialog_background", dialogStyle);

		// create back button
		final ButtonStyle backButtonStyle =
				new ButtonStyle(this.skin.getDrawable("button_back"),
						this.skin.getDrawable("button_back_pressed"),
						null);

		// The null third argument leaves the checked state without its own drawable.
		this.skin.add("back", backButtonStyle);

		// create small icon buttons
		this.skin.add("button_music", createImageButtonStyle(
				"button_small", "button_small_pressed",
				"ic_music"));

		// Each icon comes as a pair, plain and cancelled, both on the same small button
		// backgrounds.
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

		// Disposing the returned skin also disposes the three generated fonts, since they were
		// added to it.
		return this.skin;
	}

}
