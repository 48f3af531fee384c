package app.fenleria.shootgame.model.guigame;

import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;

public class Label extends GuiItem {
	
	private String fontName, text;
	
	private HAlignment textAligment;

	/**
	 * Text is centred unless changed, and fontName and text stay null until set.
	 */
	public Label() {
		textAligment = HAlignment.CENTER;
	}

	public String getFontName() {
		return fontName;
	}

	public String getText() {
		return text;
	}

	public HAlignment getTextAligment() {
		return textAligment;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTextAligment(HAlignment textAligment) {
		this.textAligment = textAligment;
	}
}
