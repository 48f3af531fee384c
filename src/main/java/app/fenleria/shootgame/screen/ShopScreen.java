/*
 * Shop screen. It shows the coin balance, a vertically scrolling catalog with each item's button,
 * price and buy button, and a sideways-scrolling strip of owned items read from saved preferences.
 * The coin count is read once into a field; BuyClickListener lowers and saves it, then calls
 * reBuildStage so the catalog is redrawn against the new balance. Item buttons open an info dialog
 * through ItemClickListener.
 */
package app.fenleria.shootgame.screen;

import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.assets.GameConstants;
import app.fenleria.shootgame.assets.GamePreferences;
import app.fenleria.shootgame.assets.ShopManager;
import app.fenleria.shootgame.sound.MusicPlayer;
import app.fenleria.shootgame.domain.ShopItem;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

import java.util.List;

public final class ShopScreen extends StageScreen {
    /**
     * Package-visible so BuyClickListener can clear the root table, append to the inventory strip,
     * use the skin and change the coin count.
     */
    Table rootTable;
    Table inventoryTable;
    Skin skin;
    int coins;
    private Table shopItemsTable;
    private ShopManager catalog;
    private Label coinLabel;
    private float itemSize;

    public ShopScreen(Game game) {
        super(game);
        skin = Assets.instance.uiTextures.skin;
        catalog = new ShopManager();
        // Coins are copied from preferences here and kept in step by BuyClickListener, which saves
        // each change.
        coins = GamePreferences.getInstance().getCoins();
        itemSize = 96;

        if (!MusicPlayer.getInstance().isMusicPlaying()) {
            float volume = GamePreferences.getInstance().getMusicVolume();
            MusicPlayer.getInstance().play(Assets.instance.music.music, volume);
        }

        background = Assets.instance.backgrounds.getBackgroundByName("images/background.jpg");
        setBackgroundSize();
    }

    private Image createCoinIcon() {
        return new Image(skin.getDrawable("coin"));
    }

    /**
     * Amount text is bottom-aligned at half scale so it sits under the item artwork, whether
     * stacked or placed inside a button.
     */
    private Label createAmountLabel(ShopItem item) {
        final Label label = new Label(String.valueOf(item.getAmount()), skin.get("default_label_style", Label.LabelStyle.class));
        label.setAlignment(Align.bottom);
        label.setFontScale(0.5f);
        return label;
    }

    /**
     * The Stack layers the label over the image. The item's name doubles as the name of its
     * texture region in the skin, so every item needs a matching region.
     */
    final Stack createInventoryCell(final ShopItem item) {
        final Stack cell = new Stack();
        final Image image = new Image(skin.getRegion(item.getName()));
        final Label amountLabel = createAmountLabel(item);
        cell.add(image);
        cell.add(amountLabel);
        return cell;
    }

    final void goBack() {
        game.setScreen(new LevelSelectScreen(game));
    }

    @Override
    protected final void onBackButtonPressed() {
        goBack();
    }

    @Override
    public final void pause() {
    }

    @Override
    protected final void reBuildStage() {
        rootTable = new Table();
        rootTable.setFillParent(true);
        stage.addActor(rootTable);
        final Button backButton = new Button(skin.get("back", Button.ButtonStyle.class));
        backButton.addListener(new ShopBackListener(this));
        // The back button and coin row share the first row, each expanding so that one hugs the
        // left edge and the other the right.
        rootTable.add(backButton).expand().left().top().size(80).pad(8);
        final Table coinsRow = new Table();
        coinLabel = new Label(String.valueOf(coins), skin.get("default_label_style", Label.LabelStyle.class));
        coinsRow.add(coinLabel).padRight(8);
        coinsRow.add(createCoinIcon()).size(40);
        rootTable.add(coinsRow).expand().top().right().pad(8).row();
        shopItemsTable = new Table();
        final ScrollPane shopScroll = new ScrollPane(shopItemsTable);
        // Horizontal scrolling is off, so the catalog scrolls only up and down; its pane spans
        // both columns and is 600 units tall.
        shopScroll.setScrollingDisabled(true, false);
        rootTable.add(shopScroll)
                .size(GameConstants.VIEWPORT_WIDTH, 600).left().expand().fill().colspan(2)
                .row();
        for (final ShopItem item : catalog.getShopItemList()) {
            final BuyClickListener buyListener = new BuyClickListener(this);
            final Button itemButton
                    = new Button(skin.getDrawable(item.getName()));
            itemButton.add(createAmountLabel(item)).size(80);
            itemButton.addListener(new ItemClickListener(this, item));
            shopItemsTable.add(itemButton)
                    .left()
                    .expand()
                    .size(itemSize)
                    .pad(8);
            final Table priceRow = new Table();
            final Label priceLabel = new Label(String.valueOf(item.getPrice()), skin.get("default_label_style", Label.LabelStyle.class));
            priceRow.add(priceLabel).padRight(8);
            priceRow.add(createCoinIcon()).size(40);
            shopItemsTable.add(priceRow).expand().left().pad(8);
            Button buyButton;
            // An item is affordable when its price is at most the balance. With 50 coins, a price
            // of 50 gets the active buy icon and listener, while a price of 60 gets a lock and no
            // listener, so pressing it does nothing.
            if (item.getPrice() <= coins) {
                buyButton
                        = new Button(skin.get("small", TextButton.TextButtonStyle.class));
                final Image buyIcon = new Image(skin.getDrawable("ic_buy"));
                buyButton.addListener(buyListener);
                buyButton.add(buyIcon).size(64);
            } else {
                buyButton
                        = new Button(skin.get("small_inactive", TextButton.TextButtonStyle.class));
                final Image buyIcon = new Image(skin.getDrawable("lock"));
                buyButton.add(buyIcon).size(40);
            }
            // The item rides on the button as its user object, which is how BuyClickListener
            // learns what was bought.
            buyButton.setUserObject(item);
            shopItemsTable.add(buyButton).size(80).center().expand()
                    .row();
        }
        inventoryTable = new Table();
        inventoryTable.setBackground(skin.getDrawable("inventory_background"));
        inventoryTable.pad(8);
        final ScrollPane inventoryScroll = new ScrollPane(inventoryTable);
        // The inventory strip scrolls only sideways and is one item tall.
        inventoryScroll.setScrollingDisabled(false, true);
        rootTable.add(inventoryScroll)
                .expand()
                .height(itemSize)
                .fill()
                .colspan(2);
        // Populate player's inventory
        final List<ShopItem> items = GamePreferences
                .getInstance()
                .getPlayerInventory();
        // Cells follow the saved list order, one per entry, each 80 units square.
        for (final ShopItem shopItem : items) {
            inventoryTable.add(createInventoryCell(shopItem)).size(80);
        }
    }

    @Override
    public final void render(float delta) {
        super.render(delta);
    }


}
