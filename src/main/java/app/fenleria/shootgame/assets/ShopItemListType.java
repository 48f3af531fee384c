/*
 * A TypeToken subclass whose getType() yields List<ShopItem>, the full generic type Gson needs to
 * build such a list.
 */
package app.fenleria.shootgame.assets;

import app.fenleria.shootgame.domain.ShopItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ShopItemListType extends TypeToken<List<ShopItem>> {
	final ShopManager owner;

	ShopItemListType(final ShopManager owner) {
		super();
		this.owner = owner;
	}
}
