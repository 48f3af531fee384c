/*
 * Commands a controller can give the player, namely movement, shooting at a position and weapon
 * management, plus its width, center and weapons. Player implements it, and the width and center
 * getters come from AbstractGameObject.
 */
package app.fenleria.shootgame.model.gameobjects;

import app.fenleria.shootgame.model.weapons.Weapon;

import com.badlogic.gdx.math.Vector2;

import java.util.List;

public interface PlayerListener {

   public void addWeapon(Weapon w);

   public void changeWeapon();

   public float getWidth();

   public float getXCenterPosition();

   public float getYCenterPosition();

   public Weapon getWeapon();

   public List<Weapon> getWeaponList();

   public void moveLeft();

   public void moveRight();

   public void setLastWeaponSelected(String lastWeaponSelected);

   public void shoot(Vector2 pos);

   public void stop();

}
