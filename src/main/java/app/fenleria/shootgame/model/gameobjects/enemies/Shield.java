/*
 * Shield welded to an enemy that absorbs every Bullet hit until its life is used up. start must
 * reset life before use. A broken shield is detached on its next update: it clears the enemy's
 * shield, destroys its joints and is handed back to the pool.
 */
package app.fenleria.shootgame.model.gameobjects.enemies;

import app.fenleria.shootgame.model.gameobjects.AbstractGameObject;
import app.fenleria.shootgame.model.gameobjects.bullets.Bullet;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.badlogic.gdx.physics.box2d.JointEdge;
import com.badlogic.gdx.utils.Array;

/**
 * Shield to attach to enemies
 *
 */
public class Shield extends AbstractGameObject{
	
	private boolean broken;
	private int life;
	private final int INIT_LIFE = 4;
	private Enemy enemy;

	private void destroyJoints(){
		Array<JointEdge> jointList = body.getJointList();
		World world = body.getWorld();
		for (JointEdge joint : jointList) {
			world.destroyJoint(joint.joint);
		}
	}
	public void addShieldToEnemy(Enemy enemy){
		enemy.setShield(this);
		this.enemy = enemy;
		setPosition(enemy.getXCenterPosition(), enemy.getYCenterPosition());
		WeldJointDef jointDef = new WeldJointDef();
		jointDef.bodyA = enemy.getBody();
		jointDef.bodyB = getBody();
		// anchor points relative to the enemy and to the shield
		jointDef.localAnchorA.set(0, - enemy.getHeight()/5);
		jointDef.localAnchorB.set(0, getHeight()/5);
		getBody().getWorld().createJoint(jointDef);
	}

	public void destroy(){
		// Clearing the flag first stops the next update from calling destroy again after pool
		// reuse.
		broken  = false;
		enemy.setShield(null);
		enemy = null;
		destroyJoints();
		levelListener.resetGameObjectFromPool(this);
	}
	
	@Override
	public void onCollision(AbstractGameObject other, Vector2 normal, Vector2[] points, String sourceFixture) {
		if(other instanceof Bullet){
			((Bullet)other).setImpact(true);
			life -= ((Bullet) other).getDamage();
			// Life is an int, so fractional damage is truncated by the compound assignment, just
			// as in the enemy.
			if(life <= 0){
				broken = true;
			}
		}
	}
	
	@Override
	public void onPostCollision(AbstractGameObject other, Vector2 normal, Vector2[] points,
			String sourceFixture) {}

	public void start() {
		broken = false;
		// Without this call life keeps its last value, which is 0 for a new or reused broken
		// shield, so the first hit breaks it.
		life = INIT_LIFE;
	}

	@Override
	public void update(float delta) {
		if(broken) destroy();
	}

}
