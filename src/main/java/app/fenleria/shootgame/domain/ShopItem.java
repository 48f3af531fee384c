/*
 * Holds one shop entry. Only name, class name and amount can be changed after loading, which is
 * how the level tests build an inventory in code. Price stays whatever the JSON held, or 0 when
 * absent.
 */
package app.fenleria.shootgame.domain;

/**
 * Shop entry, read by Gson from res/shopList.json and the saved inventory. Damage and speed are
 * only shown, so they keep their JSON text.
 */
public class ShopItem {

	private String name;

	/**
	 * Fully qualified class name, as in the tests' weapon entries; the tests' life item passes
	 * null here.
	 */
	private String className;

	private int amount;

	private int price;

	private String damage;

	private String speed;

	public int getAmount() {
		return amount;
	}

	public String getClassName() {
		return className;
	}

	public String getDamage() {
		return damage;
	}

	public String getName() {
		return name;
	}

	public int getPrice() {
		return price;
	}

	public String getSpeed() {
		return speed;
	}

	public void setAmount(final int amount) {
		this.amount = amount;
	}

	public void setClassName(final String className) {
		this.className = className;
	}

	public void setName(final String name) {
		this.name = name;
	}
}
