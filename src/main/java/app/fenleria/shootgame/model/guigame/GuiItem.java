/*
 * Holds a GUI item's id, bounds, scale, rotation, visibility and click state, and forwards clicks
 * to an optional listener. A caller hit-tests a point with isClicked(x, y), which stores the
 * result. The stored result can then be read with isClicked(), and onClick notifies the listener.
 * setClicked lets the caller clear the flag once the click is handled.
 */
package app.fenleria.shootgame.model.guigame;

/**
 * Base of the game GUI items. Positions are in GUI coordinates (height 800); the clicked flag is
 * set by the last hit test.
 */
public class GuiItem {

	private String id;
	private float x, y, width, height, rotation;
	/**
	 * Scale starts at 1 on both axes, so an item is unscaled until something changes it.
	 */
	private float scaleX = 1f, scaleY = 1f;
	/**
	 * Items start shown; the level tests' gui lookup skips any item whose flag is false.
	 */
	private boolean visible = true;
	/**
	 * Protected so subclasses can set the flag directly as well as through the hit test.
	 */
	protected boolean clicked;
	private OnClickListener onClickListener;

	public String getId() {
		return id;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	/**
	 * Centre is the left edge plus half the width: x 100 and width 80 give 140.
	 */
	public float getXCenterPosition() {
		return x + width / 2;
	}

	public float getYCenterPosition() {
		return y + height / 2;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getRotation() {
		return rotation;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isClicked() {
		return clicked;
	}

	/**
	 * Sets the clicked flag to whether the point lies inside the item's bounds, edges included.
	 */
	public boolean isClicked(float x, float y) {
		// Closed interval test: with x 100 and width 80, points from 100 through 180 match, both
		// edges included. The flag is overwritten on every call, so a miss clears an earlier hit.
		clicked = x >= this.x && x <= this.x + width && y >= this.y && y <= this.y + height;
		return clicked;
	}

	/**
	 * Does nothing when no listener is set.
	 */
	public void onClick() {
		if(onClickListener != null)
			onClickListener.onClick(this);
	}

	public void setClicked(boolean clicked) {
		this.clicked = clicked;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
}
