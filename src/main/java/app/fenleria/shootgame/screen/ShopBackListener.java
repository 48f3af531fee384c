/*
 * Back button listener for the shop: plays a click, then asks the shop screen to return to level
 * selection, the same path the device back key takes.
 */
package app.fenleria.shootgame.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class ShopBackListener extends ChangeListener {
    final ShopScreen screen;

    ShopBackListener(ShopScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        screen.uiSounds.playButtonClick();
        screen.goBack();
    }
}
