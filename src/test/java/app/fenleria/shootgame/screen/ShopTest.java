/*
 * Tests the shop screen and the items a level hands the player, starting from chosen saved coins
 * and inventory. start finishes asset loading directly, writes GamePreferences, wraps the coin and
 * click sounds in proxies that log into sounds, and opens level select; openShop and startLevel1
 * go on from there. The helpers read screen state through private fields and render it as short
 * strings, so each test compares texts such as the inventory, the strip or the player's weapons.
 * GamePreferences is the store the shop writes, and the one the level both reads and writes back
 * on pause and at its end.
 */
package app.fenleria.shootgame.screen;

import static app.fenleria.shootgame.screen.Menus.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import app.fenleria.device.Device;
import app.fenleria.shootgame.assets.Assets;
import app.fenleria.shootgame.assets.GamePreferences;
import app.fenleria.shootgame.domain.ShopItem;
import app.fenleria.shootgame.model.Level;
import app.fenleria.shootgame.model.guigame.GuiItem;
import app.fenleria.shootgame.model.guigame.Window;
import app.fenleria.shootgame.model.weapons.Weapon;
import app.fenleria.shootgame.model.weapons.Weapon3;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Shop and inventory, from MainActivity: buying, item info, and the items a level hands the player. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private Device device;
	private LevelSelectScreen levelSelect;
	/** UI sounds played since the menu showed: "coin" or "click". */
	private final List<String> sounds = new ArrayList<>();

	/** Starts the game with the given saved coins and inventory and opens level selection. */
	private void start(int coins, ShopItem... inventory) throws Exception {
		device = new Device();
		Assets.instance.manager.finishLoading(); // the splash's loading, without waiting on real time
		MainMenuScreen menu = device.waitFor(MainMenuScreen.class, 5);
		// Set once the menu is up and before Play is tapped, so the shop and the level read these
		// values.
		GamePreferences.getInstance().setCoins(coins);
		GamePreferences.getInstance().setPlayerInventory(new ArrayList<>(Arrays.asList(inventory)));
		// No saved weapon and no level passed, so only level 1 can be played and no earlier weapon
		// choice carries over.
		GamePreferences.getInstance().setLastWeaponSelected("");
		GamePreferences.getInstance().setLastLevelPassed(0);
		// The loaded sounds map is changed in place, so the game plays through the proxies
		// wherever it looks the sounds up.
		Map<String, Sound> played = field(Assets.instance.sounds, "sounds");
		listen(played, "sounds/coin_sound.mp3", "coin");
		listen(played, "sounds/button_click.mp3", "click");
		device.frame();
		device.tap(menu.playButton);
		levelSelect = device.waitFor(LevelSelectScreen.class, 5);
		device.frames(40); // the level grid slides in
		// Cleared so that only sounds from the test's own taps are compared.
		sounds.clear();
	}

	/**
	 * Puts a dynamic proxy in place of the loaded Sound; the proxy records name on every play call
	 * and forwards each call and its return value to the real sound.
	 */
	private void listen(Map<String, Sound> played, String path, String name) {
		Sound real = played.get(path);
		played.put(path, (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
				(proxy, method, args) -> {
					if (method.getName().equals("play")) sounds.add(name);
					return method.invoke(real, args);
				}));
	}

	private ShopScreen openShop() throws Exception {
		device.tap(Menus.<Actor>field(levelSelect, "shopButton"));
		ShopScreen shop = device.waitFor(ShopScreen.class, 1);
		// One frame lays the shop out before its actors are read.
		device.frame();
		sounds.clear();
		return shop;
	}

	private Level startLevel1() throws Exception {
		// Each level button carries its level number as user object; the one holding 1 is tapped.
		for (Actor button : Menus.<Group>field(levelSelect, "levelGrid").getChildren())
			if (Integer.valueOf(1).equals(button.getUserObject())) device.tap(button);
		return field(device.waitFor(GameScreen.class, 1), "level");
	}

	/** The buy (or lock) button of the catalog row of the named item. */
	private Button buyButton(ShopScreen shop, String name) throws Exception {
		// The first catalog child whose ShopItem user object has that name is taken as the row's
		// buy button.
		for (Actor actor : Menus.<Group>field(shop, "shopItemsTable").getChildren())
			if (actor.getUserObject() != null && ((ShopItem) actor.getUserObject()).getName().equals(name)) return (Button) actor;
		throw new AssertionError(name);
	}

	private boolean locked(Button buyButton) {
		// Locked means the button's first child image shows the skin's own lock drawable, compared
		// by identity.
		return ((Image) buyButton.getChildren().first()).getDrawable() == Assets.instance.uiTextures.skin.getDrawable("lock");
	}

	private String coinLabel(ShopScreen shop) throws Exception {
		return Menus.<Label>field(shop, "coinLabel").getText().toString();
	}

	/** The inventory strip as name x amount, read from its pictures and labels. */
	private String strip(ShopScreen shop) {
		// Each cell is a stack of a picture and an amount label; the picture is named by matching
		// its region against the weapon2, weapon3 and life regions, and an unmatched one adds no
		// name, giving for example "weapon2 x20;".
		StringBuilder text = new StringBuilder();
		for (Actor cell : shop.inventoryTable.getChildren()) {
			Group stack = (Group) cell;
			for (String name : new String[] { "weapon2", "weapon3", "life" })
				if (((TextureRegionDrawable) ((Image) stack.getChild(0)).getDrawable()).getRegion()
						== Assets.instance.uiTextures.skin.getRegion(name)) text.append(name);
			text.append(" x").append(((Label) stack.getChild(1)).getText()).append(';');
		}
		return text.toString();
	}

	private String inventory() {
		StringBuilder text = new StringBuilder();
		// One entry per saved item, as in "weapon2 app.fenleria.shootgame.model.weapons.Weapon2
		// x20;".
		for (ShopItem item : GamePreferences.getInstance().getPlayerInventory())
			text.append(item.getName()).append(' ').append(item.getClassName()).append(" x").append(item.getAmount()).append(';');
		return text.toString();
	}

	private static ShopItem item(String name, Class<?> type, int amount) {
		ShopItem item = new ShopItem();
		item.setName(name);
		// A null type leaves the class name null, which inventory() then prints as "null".
		item.setClassName(type == null ? null : type.getName());
		item.setAmount(amount);
		return item;
	}

	/** Taps a GUI item of the game screen (GUI units are screen pixels on this 480 x 800 device, y up). */
	private void tapGui(Level level, String id) {
		List<GuiItem> items = new ArrayList<>(level.getGuiItemList());
		// Items inside Window items are searched as well as the top-level ones.
		for (GuiItem item : level.getGuiItemList())
			if (item instanceof Window) items.addAll(((Window) item).getChildrenList());
		for (GuiItem item : items)
			if (item.getId().equals(id)) {
				// GUI y grows up from the bottom while taps count down from the top, so y is
				// flipped against the 800-pixel height.
				device.tap(item.getXCenterPosition(), 800 - item.getYCenterPosition());
				return;
			}
		throw new AssertionError(id);
	}

	private static String weapons(Level level) {
		StringBuilder text = new StringBuilder();
		for (Weapon weapon : level.getPlayer().getWeaponList()) text.append(weapon.getName()).append(' ').append(weapon.getAmmo()).append(';');
		// Every weapon as name and ammo, then the one held, as in "weapon1 -1;weapon2 20; holds
		// weapon2".
		return text + " holds " + level.getPlayer().getWeapon().getName();
	}

	@Test
	public void buyingTakesTheCoinsFillsTheInventoryAndArmsThePlayerInTheNextLevel() throws Exception {
		start(120);
		ShopScreen shop = openShop();
		assertEquals("120", coinLabel(shop));
		assertFalse(locked(buyButton(shop, "weapon3")));
		assertTrue(locked(buyButton(shop, "weapon4")));

		// Tapping a locked item must change neither the coins nor the inventory.
		device.tap(buyButton(shop, "weapon4"));
		assertEquals(120, GamePreferences.getInstance().getCoins());
		assertEquals("", inventory());

		// Buying weapon2 costs 50 (120 to 70), plays one coin sound and adds 20 shots; at 70
		// coins, weapon3, open at 120, becomes locked.
		device.tap(buyButton(shop, "weapon2"));
		assertEquals(Arrays.asList("coin"), sounds);
		assertEquals(70, GamePreferences.getInstance().getCoins());
		assertEquals("70", coinLabel(shop));
		assertEquals("weapon2 app.fenleria.shootgame.model.weapons.Weapon2 x20;", inventory());
		assertEquals("weapon2 x20;", strip(shop));
		assertTrue(locked(buyButton(shop, "weapon3")));
		assertFalse(locked(buyButton(shop, "weapon2")));

		sounds.clear();
		device.tap(shop.rootTable.getChildren().first()); // back
		assertEquals(Arrays.asList("click"), sounds);
		levelSelect = device.waitFor(LevelSelectScreen.class, 1);
		device.frames(40);
		Level level = startLevel1();
		// Level 1 gives weapon1 plus the bought weapon2 with its 20 shots, and the player starts
		// out holding weapon2.
		assertEquals("weapon1 -1;weapon2 20; holds weapon2", weapons(level));
	}

	@Test
	public void buyingAnOwnedItemAgainAddsToItsAmount() throws Exception {
		// 150 coins pay exactly 50 for weapon2 and 100 for a life, which leaves 0.
		start(150, item("weapon2", null, 5), item("life", null, 1));
		ShopScreen shop = openShop();
		assertEquals("weapon2 x5;life x1;", strip(shop));

		device.tap(buyButton(shop, "weapon2"));
		device.tap(buyButton(shop, "life"));

		assertEquals(0, GamePreferences.getInstance().getCoins());
		// Amounts add to the owned entries (5 + 20 and 1 + 1), and those entries keep their null
		// class names.
		assertEquals("weapon2 null x25;life null x2;", inventory());
		assertEquals("weapon2 x25;life x2;", strip(shop));
	}

	@Test
	public void itemInfoShowsTheItemAndCancelClosesItWithAClick() throws Exception {
		start(0);
		ShopScreen shop = openShop();
		assertTrue(locked(buyButton(shop, "weapon2")));
		Group rows = field(shop, "shopItemsTable");
		for (String name : new String[] { "weapon2", "life" }) {
			// In each catalog row the info control sits two children before the buy button.
			device.tap(rows.getChild(rows.getChildren().indexOf(buyButton(shop, name), true) - 2));
			// The dialog is the last actor added to the stage root; life shows only amount and
			// price, while a weapon also shows damage and speed.
			Dialog dialog = (Dialog) shop.stage.getRoot().getChildren().peek();
			assertEquals(name.equals("life") ? "Amount: 1\nPrice: 100" : "Damage: 2\nSpeed: 7\nAmount: 20\nPrice: 50",
					((Label) dialog.getContentTable().getChild(1)).getText().toString());
			sounds.clear();
			device.tap(dialog.getButtonTable().getChild(0));
			assertEquals(Arrays.asList("click"), sounds);
			// Half a second lets the dialog finish hiding; a null stage then means it has been
			// removed.
			device.frames(30);
			assertTrue(dialog.getStage() == null);
		}
		// Viewing item info buys nothing.
		assertEquals("", inventory());

		device.key(KeyEvent.KEYCODE_BACK);
		assertTrue(device.screen() instanceof LevelSelectScreen);
	}

	@Test
	public void aLevelHandsOutSavedWeaponsAndLivesAndSavesWhatIsLeftOnPauseAndEnd() throws Exception {
		// Two weapon3 shots and two extra lives are saved, and weapon1 is saved as the last weapon
		// selected.
		start(0, item("weapon3", Weapon3.class, 2), item("life", null, 2));
		GamePreferences.getInstance().setLastWeaponSelected("weapon1");
		Level level = startLevel1();
		assertEquals("weapon1 -1;weapon3 2; holds weapon1", weapons(level));
		// The level's lives are its own count plus the 2 saved lives.
		assertEquals(levelSelect.levelInfos.get(0).getLifes() + 2, level.getLifes());

		tapGui(level, "helpDialog");
		// btWeapon switches to weapon3, and one shot then uses one of its two rounds.
		tapGui(level, "btWeapon");
		device.frames(20);
		device.tap(240, 200); // a shot
		assertEquals("weapon1 -1;weapon3 1; holds weapon3", weapons(level));
		// The back key pauses the level, and the remaining ammo and the weapon held are saved
		// right away.
		device.key(KeyEvent.KEYCODE_BACK);
		assertEquals("weapon3 app.fenleria.shootgame.model.weapons.Weapon3 x1;", inventory());
		assertEquals("weapon3", GamePreferences.getInstance().getLastWeaponSelected());

		tapGui(level, "btResume");
		device.frames(20);
		device.tap(240, 200);
		// The last weapon3 shot leaves 0, and btWeapon then returns to weapon1.
		tapGui(level, "btWeapon");
		assertEquals("weapon1 -1;weapon3 0; holds weapon1", weapons(level));
		// Play runs until the enemies have taken every life, for at most 5000 frames.
		for (int frame = 0; frame < 5000 && level.getLifes() > 0; frame++) device.frame();
		assertEquals(0, level.getLifes());
		// At the end nothing is left saved: weapon3 is used up and the life items are gone, while
		// weapon1 is kept as the last weapon selected.
		assertEquals("", inventory());
		assertEquals("weapon1", GamePreferences.getInstance().getLastWeaponSelected());

		// btShop on the end screen must lead straight to the shop.
		tapGui(level, "btShop");
		assertSame(ShopScreen.class, device.screen().getClass());
	}
}
