/*
 * Bound to one shop item's button; on change it plays a click and opens a dialog describing that
 * item over the shop's stage.
 */
package app.fenleria.shootgame.screen;

import app.fenleria.shootgame.domain.ShopItem;
import app.fenleria.shootgame.dialog.ShopItemInfoDialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class ItemClickListener extends ChangeListener {
    private final ShopItem item;
    final ShopScreen screen;

    ItemClickListener(final ShopScreen screen, final ShopItem item) {
        this.screen = screen;
        this.item = item;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        screen.uiSounds.playButtonClick();
        // A new dialog is built per click, so it always shows the item fixed when this listener
        // was created.
        final ShopItemInfoDialog dialog
                = new ShopItemInfoDialog(screen.skin, screen.uiSounds, item);
        dialog.show(screen.stage);
    }
}
