/*
 * Draws a Label model's text in the skin font the label names, faded by the alpha that a parent
 * window sets; no texture or nine-patch is drawn, because render does not call the parent.
 */
package app.fenleria.shootgame.view.guigame;

import app.fenleria.shootgame.model.guigame.GuiItem;
import app.fenleria.shootgame.model.guigame.Label;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class LabelView extends GuiItemView {

	private Label label;
        
        private BitmapFont font;
    
        private void setFont(){
            this.font = uiSkin.getFont(label.getFontName());
        }
        
	@Override
	public void setGuiItem(GuiItem guiItem) {
		super.setGuiItem(guiItem);		
		this.label = (Label) guiItem;
                
                // The font is looked up when the model is attached, so a font name changed on the
                // model later has no effect.
                setFont();
	}	
	
	@Override
	public void render(SpriteBatch batch, float deltaTime) {
		
		if(label.getText()!=null && !label.getText().equals("")){
                        font.setColor(1, 1, 1, this.alpha);
                        font.draw(batch, label.getText(), label.getX(), label.getY(), label.getWidth(), label.getTextAlignment(), true);
                        // Opaque white is restored because the skin returns the same font object
                        // to other views.
                        font.setColor(1, 1, 1, 1);
                }
	}
}
