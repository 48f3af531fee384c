/*
 * Base view for skinned buttons: each frame it copies the model's clicked flag into a choice of
 * pressed or up texture and nine-patch. It then draws the background through the parent, a centred
 * square icon and the button's text. This constructor loads the font, and subclass constructors
 * then fill in the texture regions and icon. The state check runs before the parent draw so that a
 * swap shows in the same frame.
 */
package app.fenleria.shootgame.view.guigame;

import app.fenleria.shootgame.model.guigame.Button;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

public abstract class ButtonView extends GuiItemView{
        
	protected boolean clicked=false;
	
	protected float fontHeight;
		
	protected TextureRegion buttonUpTexture;
	protected TextureRegion buttonDownTexture;

	protected NinePatch buttonUpNinePatch;
	protected NinePatch buttonDownNinePatch;
	
	protected TextureRegion icon;
	
	protected BitmapFont font;
	
	protected String text;
                
        protected float iconX;
	protected float iconY;
        protected float iconXCenterPosition;
        protected float iconYCenterPosition;
	protected float iconWidth;
	protected float iconHeight;
        
        public ButtonView() {
            super();
            
            this.font =  uiSkin.getFont("normal_font");
            this.fontHeight = font.getCapHeight();            
        }
	
	/**
	 * Images are swapped only when the flag differs from the last frame; clicked starts false,
	 * which matches the up texture that subclasses set first.
	 */
	private void checkState(float deltaTime){
		
		if(this.clicked != guiItem.isClicked()){
			this.clicked = guiItem.isClicked();
			
			if(this.clicked){
				this.texture = buttonDownTexture;
				this.ninePatch = buttonDownNinePatch;
			}
			else{
				this.texture = buttonUpTexture;
				this.ninePatch = buttonUpNinePatch;
			}			
		}	
	}
	
	private void renderIcon(SpriteBatch batch, float deltaTime){
		if(icon!=null){
			setIconValues();
			batch.draw(icon, iconX, iconY, iconXCenterPosition, iconYCenterPosition, iconWidth, iconHeight, 1f, 1f, 0);
		}
	}
	
	private void renderLabel(SpriteBatch batch, float deltaTime){
		
		setText();
		
		if(text!=null && !text.equals("")){
			// The text wraps to the item's width and is centred horizontally; the draw y marks the
			// top of the capitals, so placing it half a cap height above mid-height centres them
			// vertically.
			font.draw(batch, text, guiItem.getX(), guiItem.getY()+guiItem.getHeight()/2+this.fontHeight/2, guiItem.getWidth(), Align.center, true);
		}
	}
	
	/**
	 * The icon is a square two thirds of the item's width, centred on the item; for example, width
	 * 90 at centre (100, 50) gives a 60x60 icon at (70, 20).
	 */
	private void setIconValues(){
		this.iconWidth = guiItem.getWidth() * 2f/3;
		this.iconHeight = iconWidth;
		this.iconX = this.guiItem.getXCenterPosition() - this.iconWidth / 2;
		this.iconY = this.guiItem.getYCenterPosition() - this.iconHeight / 2;
		this.iconXCenterPosition = this.guiItem.getXCenterPosition();
		this.iconYCenterPosition = this.guiItem.getYCenterPosition();
	}

	private void setText(){
		if(guiItem!=null){
			// The cast means this view must only be given Button models.
			this.text = ((Button) guiItem).getText();
		}
	}
	
	@Override
	public void render(SpriteBatch batch, float deltaTime) {
		if(this.guiItem.isVisible()){
			checkState(deltaTime);
			
			super.render(batch, deltaTime);
			
			renderIcon(batch, deltaTime);
			
			renderLabel(batch, deltaTime);
		}	
	}	

}
