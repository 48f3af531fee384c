package app.fenleria.shootgame.model.guigame;

import com.badlogic.gdx.utils.Align;

public class Label extends GuiItem {
	
	private String fontName, text;
	
	private int textAligment;

	/**
	 * Text is centred unless changed, and fontName and text stay null until set.
	 */
	public Label() {
		textAligment = Align.center;
	}

	public String getFontName() {
		return fontName;
	}

	public String getText() {
		return text;
	}

	public int getTextAligment() {
		return textAligment;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTextAligment(int textAligment) {
		this.textAligment = textAligment;
	}
}
