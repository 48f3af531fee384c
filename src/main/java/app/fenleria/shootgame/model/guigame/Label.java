/*
 * Text GuiItem with a font name and alignment. Alignment defaults to libGDX Align.center; text and
 * font stay null until set.
 */
package app.fenleria.shootgame.model.guigame;

import com.badlogic.gdx.utils.Align;

public class Label extends GuiItem {
	
	private String fontName, text;
	
	private int textAlignment;

	public Label() {
		textAlignment = Align.center;
	}

	public String getFontName() {
		return fontName;
	}

	public String getText() {
		return text;
	}

	public int getTextAlignment() {
		return textAlignment;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTextAlignment(int textAlignment) {
		this.textAlignment = textAlignment;
	}
}
