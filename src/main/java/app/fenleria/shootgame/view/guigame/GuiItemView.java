/*
 * Base for every GUI view: it holds the model item it draws, a level listener and the shared UI
 * skin, and by default draws a texture and then a nine-patch over it at the item's bounds.
 * setGuiItem must be called before render, since drawing reads position, size and visibility from
 * the item. Alpha is stored here for containers to push down to their children; this class does
 * not apply it.
 */
package app.fenleria.shootgame.view.guigame;

import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.guigame.GuiItem;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public abstract class GuiItemView {
		
	protected GuiItem guiItem;
	protected LevelListener levelListener;
        
        /**
         * The skin is read from the Assets singleton during construction, so assets must be loaded
         * before any view is created.
         */
        protected Skin uiSkin = Assets.instance.uiTextures.skin; 
                
        protected float alpha;
	
	protected NinePatch ninePatch;
	protected TextureRegion texture;
	
        public float getAlpha() {
            return alpha;
        }

        public boolean isVisible(){
            return guiItem.isVisible();
        }

        //Metodo utilizado para renderizar el item.
        public void render(SpriteBatch batch, float deltaTime) {

		if(this.guiItem.isVisible()){
			if(texture != null){
				renderTexture(batch, deltaTime);
			}

			if(ninePatch != null){			
				renderNinePatch(batch, deltaTime);
			}
		}
		
	}

	protected void renderNinePatch(SpriteBatch batch, float deltaTime) {
		
		
		// The nine-patch stretches to the item's bounds and ignores its scale and rotation.
		ninePatch.draw(batch, guiItem.getX(), guiItem.getY(), guiItem.getWidth(), guiItem.getHeight());
		
	}

	protected void renderTexture(SpriteBatch batch, float deltaTime) {
				
		// The origin for scaling and rotation is the item's centre, relative to its corner.
		batch.draw(texture, guiItem.getX(), guiItem.getY(), guiItem.getWidth() / 2, guiItem.getHeight() / 2, 
				guiItem.getWidth(), guiItem.getHeight(), guiItem.getScaleX(), guiItem.getScaleY(), guiItem.getRotation());
				
	}
        
        public void setAlpha(float alpha) {
            this.alpha = alpha;
        }

        public void setGuiItem(GuiItem guiItem) {
                this.guiItem = guiItem;
        }

        public void setLevelListener(LevelListener levelListener){
                this.levelListener = levelListener;
        }
               
}
