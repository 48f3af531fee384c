/*
 * A taller help dialog that shows two enemy pictures with a text line, and a wall picture with a
 * wizard and a second text line. The overridden init sizes the window, computes shared y
 * coordinates into fields, and only then builds the labels and the images. Every builder reads
 * those fields, so the order in init matters.
 */
package app.fenleria.shootgame.model.guigame.helpdialogs;

import app.fenleria.shootgame.assets.GameConstants;
import app.fenleria.shootgame.assets.Strings;
import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.guigame.Image;
import app.fenleria.shootgame.model.guigame.Label;

public class FirstLevelDialog extends HelpDialog {
	/**
	 * The y fields have no initializers on purpose. init runs from the superclass constructor
	 * before this class's field initializers would, and initializers would overwrite the values
	 * set there.
	 */
	private float yEnemy1Image;
	private float yEnemy2Image;
	private float yImageWall;
	private float yLabelOrcs;
	private float yLabelTapTheWall;

	public FirstLevelDialog(LevelListener levelListener) {
		super(levelListener);
	}

	private void setEnemy1Image(){
		Image enemy1Image = new Image();
		float width = getWidth() / 4;
		enemy1Image.setSize(width, width);
		enemy1Image.setPosition(width / 2, yEnemy1Image);
		enemy1Image.setId("imageEnemy1");
		addGuiItem(enemy1Image);
	}

	private void setEnemy2Image(){
		Image enemy2Image = new Image();
		// The second enemy is twice the size of the first. It is placed at width/2.3 (about 158.1
		// for width 363.63635), so it overlaps the right half.
		float width2 = getWidth() / 2;
		enemy2Image.setSize(width2, width2);
		float xEnemy2Image = getWidth() / 2.3f;
		enemy2Image.setPosition(xEnemy2Image, yEnemy2Image);
		enemy2Image.setId("imageEnemy2");
		addGuiItem(enemy2Image);

	}

	private void setLabelShootTheOrcs(){
		Label labelShootTheOrcs = new Label();
		labelShootTheOrcs.setText(Strings.instance.getString("first_level_dialog_label"));
		labelShootTheOrcs.setSize(getWidth() - 16, getHeight()/2.5f);
		labelShootTheOrcs.setY(yLabelOrcs);
		labelShootTheOrcs.setId("label");
		labelShootTheOrcs.setFontName("small_font");
		addGuiItem(labelShootTheOrcs);
	}

	private void setLabelTapTheWall(){
		Label labelTapTheWall = new Label();
		labelTapTheWall.setText(Strings.instance.getString("tap_the_wall_dialog_label"));
		labelTapTheWall.setSize(getWidth() - 16, getHeight()/2.5f);
		labelTapTheWall.setY(yLabelTapTheWall);
		labelTapTheWall.setId("label");
		labelTapTheWall.setFontName("small_font");
		addGuiItem(labelTapTheWall);

	}

	private void setWallImage(){
		Image wallImage = new Image();
		// The wall spans the dialog less 20 and is one fifth of the height tall. It starts at x 8
		// on the shared wall baseline.
		wallImage.setSize(getWidth() - 20, getHeight()/5);
		wallImage.setPosition(8, yImageWall);
		wallImage.setId("imageWall");
		addGuiItem(wallImage);
	}

	private void setWizardImage(){
		Image wizardImage = new Image();
		// The wizard's side is a quarter of the dialog height, not the width (about 133.3). It
		// stands at mid-width on the same y as the wall.
		float wizardWidth = getHeight() / 4;
		wizardImage.setSize(wizardWidth, wizardWidth);
		wizardImage.setPosition(getWidth()/2, yImageWall);
		wizardImage.setId("imageWizardWalkingRight");
		addGuiItem(wizardImage);
	}

	private void setYPositions(){
		// With size 363.63635 by 533.3333, the values are: yEnemy1 about 403.5, yEnemy2 about
		// 360.2 (also used by the orcs label), yImageWall about 133.3, and yLabelTapTheWall about
		// 117.3.
		yEnemy1Image = getHeight() - getWidth() /(2.8f);
		yEnemy2Image = getHeight() - getWidth() /(2.1f);
		yLabelOrcs = yEnemy2Image;
		yImageWall = getHeight()/4;
		yLabelTapTheWall = yImageWall - 16;
	}

	@Override
	protected void init(){
		// This doubles the base dialog height and keeps the same centring as HelpDialog.init.
		setSize(363.63635f, 533.3333f);
		setPosition(GameConstants.VIEWPORT_WIDTH / 2.0f - getWidth()/2, 400.0f - getHeight() / 2);
		// This must run before setLabel and setImage. Otherwise every y field is still zero.
		setYPositions();
		setLabel();
		setImage();
	}

	@Override
	protected void setImage(){
		setEnemy1Image();
		setEnemy2Image();
		setWallImage();
		setWizardImage();
	}

	@Override
	protected void setLabel(){
		setLabelShootTheOrcs();
		setLabelTapTheWall();
	}
}
