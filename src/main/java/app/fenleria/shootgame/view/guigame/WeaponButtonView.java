/*
 * Shows the player's current weapon icon with its ammo count over it. The player comes from the
 * level listener, so setLevelListener must run before render. Each frame the view compares the
 * held weapon by reference and reloads the icon when it has changed, then draws the texture
 * through the parent and the ammo text on top.
 */
package app.fenleria.shootgame.view.guigame;

import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.gameobjects.PlayerListener;
import app.fenleria.shootgame.model.weapons.Weapon;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class WeaponButtonView extends GuiItemView {

    private Weapon currentWeapon;
    private PlayerListener playerListener;
    private BitmapFont font;
    private float fontHeight;

    public WeaponButtonView() {
        super();
        
        this.font = uiSkin.getFont("small_font");
        this.fontHeight = font.getAscent();        
    }
    
    private void checkWeapon(){

        // The comparison is by reference, so a different weapon object triggers a reload even if
        // it has the same name.
        if(currentWeapon!=playerListener.getWeapon()){
            setCurrentWeapon();
        }      
    }

    private void renderWeaponAmmo(SpriteBatch batch, float deltaTime){

        int ammo = currentWeapon.getAmmo();
        
        // An ammo value of -1 shows as two dashes; any other value, for example 12, prints as its
        // digits.
        String text = ammo != -1? String.valueOf(ammo) : "--";

        // The text starts at the item's left edge, with its draw y one font ascent above the
        // item's bottom edge.
        font.draw(batch, text , guiItem.getX(), guiItem.getY()+this.fontHeight);
    }
    
    private void setCurrentWeapon(){
        currentWeapon = playerListener.getWeapon();
        // The icon is looked up by the weapon's name, so each weapon name needs a matching UI
        // texture.
        this.texture = Assets.instance.uiElements.getTextureByName(currentWeapon.getName());
    }

    private void setPlayerListener(PlayerListener playerListener) {
            this.playerListener = playerListener;
            this.setCurrentWeapon();
    }
	
    @Override
    public void render(SpriteBatch batch, float deltaTime) {
		
        checkWeapon();

        super.render(batch, deltaTime);

        renderWeaponAmmo(batch, deltaTime);
    }
	
    @Override
    public void setLevelListener(LevelListener levelListener) {
            super.setLevelListener(levelListener);
            setPlayerListener(levelListener.getPlayer());	
    }
}
