/*
 * Axis-aligned bounding box given by its minimum and maximum x and y, which can grow to enclose
 * another box.
 */
package app.fenleria.shootgame.domain;

public class PolygonSize {

	public float xMax;
	public float xMin;

	public float yMax;

	public float yMin;

	/**
	 * Leaves all four bounds at 0.
	 */
	public PolygonSize() {
		// do nothing
	}

	public PolygonSize(final float xMax, final float xMin,
                       final float yMax, final float yMin) {
		this.xMax = xMax;
		this.xMin = xMin;
		this.yMax = yMax;
		this.yMin = yMin;
	}

	/**
	 * Height and width are max minus min: yMax 5 and yMin 2 give a height of 3.
	 */
	public float getHeight() {
		return this.yMax - this.yMin;
	}

	public float getWidth() {
		return this.xMax - this.xMin;
	}

	/**
	 * Grows this box to enclose both: x from 0 to 2 here and 1 to 4 in size gives 0 to 4. A box
	 * from the no-argument constructor starts at 0, so merging into it always covers the origin.
	 */
	public void setMaxAndMinXandY(final PolygonSize size) {
		this.xMax = this.xMax > size.xMax ? this.xMax : size.xMax;
		this.yMax = this.yMax > size.yMax ? this.yMax : size.yMax;

		this.xMin = this.xMin < size.xMin ? this.xMin : size.xMin;
		this.yMin = this.yMin < size.yMin ? this.yMin : size.yMin;
	}
}
