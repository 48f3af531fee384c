/*
 * Draws a dialog window that fades in while its model is visible and fades out while hidden, then
 * draws its background, title and child views at the window's alpha. Alpha changes by twice the
 * frame time, so a full fade takes half a second. On each hidden frame after alpha reaches zero,
 * the model's children are reset. The creator supplies child views after construction, and they
 * must be set before the first render.
 */
package app.fenleria.shootgame.view.guigame;

import app.fenleria.shootgame.model.guigame.GuiItem;
import app.fenleria.shootgame.model.guigame.Window;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.List;

public class WindowView extends GuiItemView {
                
    private List<GuiItemView> guiItemViewList;        
    private Window window;        
    private BitmapFont font;        
    private float titleY;

    public WindowView() {
        super();

	this.ninePatch = uiSkin.getPatch("dialog_background");
        this.font = uiSkin.getFont("normal_font");
    }

    private void renderGuiItemViewList (SpriteBatch batch, float deltaTime){

        // Each visible child takes the window's current alpha before it is drawn; hidden children
        // are skipped.
        for(GuiItemView guiItemView : this.guiItemViewList){

            if(guiItemView.isVisible()){
                guiItemView.setAlpha(this.alpha);
                guiItemView.render(batch, deltaTime);
            }                
        }        
    } 

    private void renderTitle(SpriteBatch batch, float deltaTime){
        if(window.getTitle()!=null){
            font.setColor(1, 1, 1, this.alpha);
            font.draw(batch, window.getTitle(), window.getX(), this.titleY, window.getWidth(), window.getTitleAlignment(), true);
            font.setColor(1, 1, 1, 1);
        }
    }
	
    private void renderWindow(SpriteBatch batch, float deltaTime){	
        if(texture != null){
                renderTexture(batch, deltaTime);
        }
        if(ninePatch != null){			
                renderNinePatch(batch, deltaTime);
        }
        renderTitle(batch, deltaTime);
        renderGuiItemViewList(batch, deltaTime);
    }
	
    private void setTitlePosition(){
        if(window.getTitle()!=null){
            GlyphLayout bounds = new GlyphLayout(font, window.getTitle());           
            // The title y is the window's top minus the laid-out title height; it is computed
            // once, when the model is attached, so a later title change keeps the old position.
            this.titleY = window.getY() + window.getHeight() - bounds.height;
        }    	
    }
	
    /**
     * For example, at 60 frames per second a delta of about 0.0167 adds about 0.033 per frame, so
     * alpha reaches 1 after 30 frames.
     */
    private void updateAlpha(float deltaTime){
		
        //Actualiza el alpha de la ventana.
        this.alpha += deltaTime * 2;

        //La mantiene como maximo en 1.
        this.alpha = this.alpha > 1 ? 1 : this.alpha;

        //Si baja de 0 la fija en 0 y reinicia los hijos.
        if(this.alpha<0){
            this.alpha = 0;
            window.resetChildren();
        }	
    }
    
    @Override
    public void render(SpriteBatch batch, float deltaTime) {
		
		
        // The batch tint uses the alpha from before this frame's update, while the fonts below
        // read the updated value.
        batch.setColor(1, 1, 1, this.alpha);
		
        if(this.guiItem.isVisible()){
            updateAlpha(deltaTime);
        }
        else{
            updateAlpha(-deltaTime);
        }
		
        // Nothing is drawn once the window has fully faded out.
        if(this.alpha>0){
            renderWindow(batch, deltaTime);
        }
		
        // An opaque tint is restored so that later draws in the same batch are not faded.
        batch.setColor(1, 1, 1, 1);
    }
            
    @Override
    public void setGuiItem(GuiItem guiItem) {
        super.setGuiItem(guiItem);
        this.window = (Window) guiItem;
        setTitlePosition();
    }	

    public void setGuiItemViewList(List<GuiItemView> guiItemViewList) {
        this.guiItemViewList = guiItemViewList;
    }
	       
}
