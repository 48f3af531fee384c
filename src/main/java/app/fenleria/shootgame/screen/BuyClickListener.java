/*
 * Completes a shop purchase. It takes the bought item from the clicked button's user object,
 * merges it into the saved inventory, deducts its price from the screen's coin count and saves
 * both.
 */
package app.fenleria.shootgame.screen;

import app.fenleria.shootgame.assets.GamePreferences;
import app.fenleria.shootgame.domain.ShopItem;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import java.util.List;

final class BuyClickListener extends ChangeListener {
    final ShopScreen screen;

    BuyClickListener(ShopScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        screen.uiSounds.playCoinSound();
        final ShopItem item = (ShopItem) actor.getUserObject();
        final List<ShopItem> items = GamePreferences.getInstance().getPlayerInventory();
        boolean itemExist = false;
        // Entries match by name, so an owned amount of 2 plus a bought pack of 3 becomes 5; with
        // no match the item itself is appended.
        for (ShopItem playerItem : items) {
            if (playerItem.getName().equals(item.getName())) {
                playerItem.setAmount(playerItem.getAmount() + item.getAmount());
                itemExist = true;
                break;
            }
        }
        if (!itemExist) {
            items.add(item);
        }
        GamePreferences.getInstance().setPlayerInventory(items);
        screen.inventoryTable
                .add(screen.createInventoryCell(item))
                .size(80);
        // The shop screen's coin field is lowered, not just the preference, because the rebuild
        // below reads it to decide which buy buttons stay active.
        screen.coins -= item.getPrice();
        GamePreferences.getInstance().setCoins(screen.coins);
        // Rebuild stage
        screen.rootTable.clear();
        screen.reBuildStage();
    }
}
