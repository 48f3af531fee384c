/*
 * Builds the in-game GUI for one level and reacts to clicks on it. It holds a pause button, a
 * weapon button, a shop button and four windows (paused, level passed, level failed and win), plus
 * a help window when the level info names one, all in a flat list returned by getGUItemList. Every
 * button and the help window report clicks to onClick, which plays a click sound and dispatches on
 * the item's id to the player, the level listener or its world controller. The show methods pause
 * the level, take this model off the pause button and reveal the matching window. setGUI's build
 * order matters, because some dialogs size or place their parts from dialogs built earlier.
 */
package app.fenleria.shootgame.model.guigame;

import app.fenleria.shootgame.sound.UiSoundPlayer;
import app.fenleria.shootgame.sound.UiSounds;
import app.fenleria.shootgame.domain.LevelInfo;
import app.fenleria.shootgame.assets.GameConstants;
import app.fenleria.shootgame.assets.GamePreferences;
import app.fenleria.shootgame.assets.Strings;
import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.gameobjects.PlayerListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/*
 * Game GUI elements model.
 */
public class GuiGameModel implements OnClickListener{
	
	/**
	 * Public ids for window children. checkReason looks up the failure pictures by these ids
	 * through Window.getChildren. Both labels share LABEL, so a lookup by that id returns the
	 * first label added.
	 */
	public static final String IMAGE_CITIZEN1 = "imageCitizen1";
	public static final String IMAGE_CITIZEN1_FALLING3 = "imageCitizen1Falling3";
	public static final String IMAGE_ENEMY1 = "imageEnemy1";
	public static final String IMAGE_ENEMY2 = "imageEnemy2";
	public static final String IMAGE_ENEMY_BONUS1_VIEW = "imageEnemyBonus1";
	public static final String IMAGE_WALL = "imageWall";
	public static final String IMAGE_WIZARD_FACING_DOWN = "imageWizardFacingDown";
	public static final String IMAGE_WIZARD_FALLEN = "imageWizardFallen";
	public static final String IMAGE_WIZARD_WALKING_RIGHT = "imageWizardWalkingRight";
	public static final String LABEL = "label";
	

	/**
	 * Ids compared by onClick, so each clickable item needs a distinct id. DIALOG is shared by all
	 * four windows, and onClick ignores it.
	 */
	private final String BUTTON_WEAPON = "btWeapon";
	private final String BUTTON_RESUME = "btResume";
	private final String BUTTON_PAUSE = "btPause";
	private final String BUTTON_RETURN = "btReturn";
	private final String BUTTON_REPEAT = "btRepeat";
	private final String BUTTON_NEXT_LEVEL = "btNextLevel";
	private final String BUTTON_SHOP = "btShop";
	private final String BUTTON_WIN = "btWin";
	private final String DIALOG = "dialog";
	private final String HELP_DIALOG = "helpDialog";
	/**
	 * Holds only top-level items, in insertion order. Buttons, labels and images placed inside a
	 * window live in that window's own children list.
	 */
	private List<GuiItem> itemList;
	private PlayerListener playerListener;
	
	private LevelListener levelListener;
	private Window  pausedDialog, levelPassedDialog, levelFailedDialog, 
	winDialog, helpDialog;
	private Button btPause, btShop;
	
	private UiSounds uiSound;
	private Label labelScore, labelTotalCoins;

	/**
	 * The listener must already supply a player and level info. setGUI may pause the level at
	 * once, through setHelpDialog.
	 */
	public GuiGameModel(LevelListener levelListener) {
		itemList = new ArrayList<GuiItem>();
		playerListener = levelListener.getPlayer();
		this.levelListener = levelListener;
		setGUI();
		setUISound();
	}
	
	/**
	 * Only "citizen_shot", "enemy_crossed" and "wizard_shot" reveal pictures; any other string
	 * shows none. Nothing here hides a picture again, so pictures revealed by earlier calls stay
	 * visible.
	 */
	private void checkReason(String reason) {
		if(reason.equals("citizen_shot"))
			levelFailedDialog.getChildren(IMAGE_CITIZEN1_FALLING3).setVisible(true);
		if(reason.equals("enemy_crossed")){
			levelFailedDialog.getChildren(IMAGE_ENEMY1).setVisible(true);
			levelFailedDialog.getChildren(IMAGE_ENEMY2).setVisible(true);
		}
		if(reason.equals("wizard_shot"))
			levelFailedDialog.getChildren(IMAGE_WIZARD_FALLEN).setVisible(true);
	}
	
	/**
	 * Undoes what setHelpDialog did when it showed the dialog: the level was paused and the pause
	 * button hidden.
	 */
	private void closeHelpDialog() {
		helpDialog.setVisible(false);
		btPause.setVisible(true);
		levelListener.resume();
	}

	/**
	 * Child positions are window-relative; Window.addGuiItem adds the window's origin. With width
	 * 363.63635, the x is 181.82 + 40 + 8 = 229.82. Repeat sits at 141.82 and return at 53.82,
	 * leaving an 8-unit gap between the 80-wide buttons.
	 */
	private Button getButtonNextLevel() {
		Button bt = new Button();
		bt.setSize(80, 80);
		bt.setPosition(levelPassedDialog.getWidth() / 2 + bt.getWidth() / 2 + 8, 8);
		bt.setOnClickListener(this);
		bt.setId(BUTTON_NEXT_LEVEL);
		return bt;
	}

	/**
	 * Reads levelPassedDialog's width, so that dialog must exist before this is called.
	 */
	private Button getButtonRepeat() {
		Button button = new Button();
		button.setSize(80, 80);
		button.setPosition(levelPassedDialog.getWidth() / 2 - button.getWidth() / 2, 8);
		button.setId(BUTTON_REPEAT);
		button.setOnClickListener(this);
		return button;
	}

	/**
	 * All dialogs are 363.63635 wide, so the x is 181.82 + 8 = 189.82. The position is reset
	 * before the button is added, because adding applies the window offset.
	 */
	private Button getButtonRepeatLevelFailedDialog() {
		Button button = getButtonRepeat();
		button.setPosition(pausedDialog.getWidth() / 2 + 8, 8);
		return button;
	}

	/**
	 * With the paused dialog at 363.63635 by 266.66666, resume sits at (189.82, 53.33) and return
	 * at (93.82, 53.33), 8 units either side of the centre.
	 */
	private Button getButtonResume() {
		Button button = new Button();
		button.setSize(80, 80);
		button.setPosition(pausedDialog.getWidth() / 2 + 8, 
				pausedDialog.getHeight() / 2 - 80);
		button.setId(BUTTON_RESUME);
		button.setOnClickListener(this);
		return button;
	}
	
	private Button getButtonReturn() {
		Button button = new Button();
		button.setSize(80, 80);
		button.setPosition(pausedDialog.getWidth() / 2 - button.getWidth() - 8, 
				pausedDialog.getHeight() / 2 - 80);
		button.setId(BUTTON_RETURN);
		button.setOnClickListener(this);
		return button;
	}
	
	/**
	 * Keeps getButtonReturn's x of 93.82 and moves only y to the dialog's bottom edge. This
	 * mirrors the repeat button at 189.82.
	 */
	private Button getButtonReturnLevelFailedDialog() {
		Button button = getButtonReturn();
		button.setPosition(button.getX(), 8);
		
		return button;
	}
	
	/**
	 * 181.82 - 120 - 8 = 53.82, the leftmost of the three buttons in the passed dialog.
	 */
	private Button getButtonReturnLevelPassedDialog() {
		Button button = getButtonReturn();
		button.setPosition(levelPassedDialog.getWidth() / 2 - button.getWidth() * 1.5f - 8, 8);
		
		return button;
	}
	
	/**
	 * Sizes are fractions of the failed dialog's 320 height. Here size is 145.45, giving (109.09,
	 * 118.44). All four pictures start hidden until checkReason reveals one set.
	 */
	private Image getImageCitizenFalling() {
		Image img = new Image();
		float size = levelFailedDialog.getHeight() / 2.2f;
		img.setSize(size, size);
		img.setPosition(levelFailedDialog.getWidth() / 2 - size / 2, 
				levelFailedDialog.getHeight() / 2 - size / 3.5f);
		img.setId(IMAGE_CITIZEN1_FALLING3);
		img.setVisible(false);
		
		return img;
	}
	
	private Image getImageEnemy1() {
		Image img = new Image();
		float size = levelFailedDialog.getHeight() / 3f;
		img.setSize(size, size);
		img.setPosition(size / 2.5f, levelFailedDialog.getHeight() / 2 - size / 2);
		img.setId(IMAGE_ENEMY1);
		img.setVisible(false);
		
		return img;
	}
	
	private Image getImageEnemy2() {
		Image img = new Image();
		float size = levelFailedDialog.getHeight() / 1.6f;
		img.setSize(size, size);
		img.setPosition(levelFailedDialog.getWidth() / 2.8f, 
				levelFailedDialog.getHeight() / 2 - size / 2.5f);
		img.setId(IMAGE_ENEMY2);
		img.setVisible(false);
		
		return img;
	}
	
	private Image getImageWizardFallen() {
		Image img = new Image();
		float size = levelFailedDialog.getHeight() / 1.5f;
		img.setSize(size, size);
		img.setPosition(levelFailedDialog.getWidth() / 2 - size / 2, 
				levelFailedDialog.getHeight() / 2 - size / 2.3f);
		img.setId(IMAGE_WIZARD_FALLEN);
		img.setVisible(false);
		
		return img;
	}
	
	/**
	 * Also stores the label in a field, so showLevelPassedDialog can fill in its text later. Text
	 * stays unset until then. y is 266.67 / 1.5 = 177.78.
	 */
	private Label getLabelScore() {
		labelScore = new Label();
		labelScore.setWidth(levelPassedDialog.getWidth());
		labelScore.setHeight(levelPassedDialog.getHeight() / 3);
		labelScore.setY(levelPassedDialog.getHeight() / 1.5f);
		labelScore.setId(LABEL);
		labelScore.setFontName("small_font");
		
		return labelScore;
	}
	
	/**
	 * Built when the dialog is shown, so it holds the score at that moment, formatted as
	 * "<localized word>:<score>".
	 */
	private String getLabelScoreText() {
		return Strings.instance.getString("score") + ":" + levelListener.getScore();
	}
	
	private Label getLabelTotalCoins() {
		labelTotalCoins = new Label();
		labelTotalCoins.setWidth(levelPassedDialog.getWidth());
		labelTotalCoins.setHeight(levelPassedDialog.getHeight() / 3);
		labelTotalCoins.setY(levelPassedDialog.getHeight() / 2);
		labelTotalCoins.setId(LABEL);
		labelTotalCoins.setFontName("small_font");
		
		return labelTotalCoins;
		
	}
	
	/**
	 * Reads the coin total from GamePreferences, not from the level listener.
	 */
	private String getLabelTotalCoinsText() {
		return Strings.instance.getString("total") + ":" + GamePreferences.getInstance().getCoins();
		
	}

	private void resumeLevel() {
		levelListener.resume();
		btPause.setVisible(true);		
	}

	/**
	 * Removes this model as the pause button's listener, so BUTTON_PAUSE clicks stop arriving at
	 * onClick once a level-end window is up.
	 */
	private void resetButtonPauseListener() {
		btPause.setOnClickListener(null);
	}

	/**
	 * Placed 8 units in from x = 0 and from y = 800, giving (8, 712).
	 */
	private void setButtonPause() {
		btPause = new Button();
		btPause.setSize(80, 80);
		btPause.setPosition(8, 800 - btPause.getHeight() - 8);
		btPause.setId(BUTTON_PAUSE);
		btPause.setOnClickListener(this);
		itemList.add(btPause);
	}

	/**
	 * Hidden until a passed or failed dialog makes it visible. It is centred horizontally: x =
	 * VIEWPORT_WIDTH / 2 - 80.
	 */
	private void setButtonShop() {
		btShop = new Button();

		btShop.setSize(160, 80);
		float x = GameConstants.VIEWPORT_WIDTH / 2 - btShop.getWidth() / 2;
		btShop.setPosition(x, 8);
		btShop.setText(Strings.instance.getString("shop"));
		btShop.setVisible(false);
		btShop.setOnClickListener(this);
		btShop.setId(BUTTON_SHOP);
		addGuiItem(btShop);
	}

	/**
	 * The pause button comes first so setHelpDialog can hide it. The paused and passed dialogs
	 * must precede the failed dialog, which places itself and its buttons from their sizes. The
	 * help dialog is added last.
	 */
	private void setGUI() {
		setButtonPause();
		setPausedDialog();
		setWeaponButton();
		setLevelPassedDialog();
		setLevelFailedDialog();
		setWinDialog();
		setButtonShop();
		if(levelListener.getLevelInfo().getHelpDialogClass() != null)
			setHelpDialog();
	}

	/**
	 * Runs only when the level has no saved game. The level is paused and the pause button hidden
	 * before the dialog is built. The named class must have a public constructor taking a
	 * LevelListener, and the instance is cast to Window. On any caught failure, resumeLevel
	 * restores play and helpDialog stays null.
	 */
	private void setHelpDialog() {
		LevelInfo level = levelListener.getLevelInfo();
		if(!level.isGameSaved()) {
			levelListener.pause();
			btPause.setVisible(false);
			try {
				// the help dialog class is named by the level info
				Class<?> dialogClass = Class.forName(level.getHelpDialogClass());
				Constructor<?> constructor = dialogClass.getConstructor(LevelListener.class);
				helpDialog = (Window) constructor.newInstance(levelListener);
				helpDialog.setId(HELP_DIALOG);
				helpDialog.setOnClickListener(this);
				addGuiItem(helpDialog);
			} catch (ClassNotFoundException e) {
				resumeLevel();
				e.printStackTrace();
			} catch (InstantiationException e) {
				resumeLevel();
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				resumeLevel();
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				resumeLevel();
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				resumeLevel();
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				resumeLevel();
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Positioned from levelPassedDialog's size, not its own 320 height, so y = 400 - 133.33 =
	 * 266.67. The window is positioned before children are added, because each child is offset by
	 * the window origin at add time.
	 */
	private void setLevelFailedDialog() {
		levelFailedDialog = new Window();
		levelFailedDialog.setVisible(false);
		levelFailedDialog.setSize(363.63635f, 320f);
		levelFailedDialog.setPosition(GameConstants.VIEWPORT_WIDTH / 2 - 
				levelPassedDialog.getWidth() / 2, 400 - levelPassedDialog.getHeight() / 2);
		levelFailedDialog.setId(DIALOG);
		levelFailedDialog.setTitle(Strings.instance.getString("level_failed"));
		levelFailedDialog.addGuiItem(getImageCitizenFalling());
		levelFailedDialog.addGuiItem(getImageEnemy1());
		levelFailedDialog.addGuiItem(getImageEnemy2());
		levelFailedDialog.addGuiItem(getImageWizardFallen());
		levelFailedDialog.addGuiItem(getButtonReturnLevelFailedDialog());
		levelFailedDialog.addGuiItem(getButtonRepeatLevelFailedDialog());
		
		addGuiItem(levelFailedDialog);		
	}

	/**
	 * Holds the score and coin labels, plus return, repeat and next-level buttons in one bottom
	 * row.
	 */
	private void setLevelPassedDialog() {
		levelPassedDialog = new Window();
		levelPassedDialog.setVisible(false);
		levelPassedDialog.setSize(363.63635f, 266.66666f);
		levelPassedDialog.setPosition(GameConstants.VIEWPORT_WIDTH / 2 - 
				levelPassedDialog.getWidth() / 2, 400 - levelPassedDialog.getHeight() / 2);
		levelPassedDialog.setId(DIALOG);
		levelPassedDialog.setTitle(Strings.instance.getString("game_finished"));
		levelPassedDialog.addGuiItem(getLabelScore());
		levelPassedDialog.addGuiItem(getLabelTotalCoins());
		levelPassedDialog.addGuiItem(getButtonReturnLevelPassedDialog());
		levelPassedDialog.addGuiItem(getButtonRepeat());
		levelPassedDialog.addGuiItem(getButtonNextLevel());
		
		addGuiItem(levelPassedDialog);		
	}

	/**
	 * Centred on (VIEWPORT_WIDTH / 2, 400). Its position is set before the buttons are added, so
	 * they pick up the right offset.
	 */
	private void setPausedDialog() {
		pausedDialog = new Window();
		pausedDialog.setSize(363.63635f, 266.66666f);
		pausedDialog.setPosition(GameConstants.VIEWPORT_WIDTH / 2 - pausedDialog.getWidth() / 2, 
				400 - pausedDialog.getHeight() / 2);
		pausedDialog.setId(DIALOG);
		pausedDialog.addGuiItem(getButtonResume());
		pausedDialog.addGuiItem(getButtonReturn());
		pausedDialog.setVisible(false);
		pausedDialog.setTitle(Strings.instance.getString("paused"));
		addGuiItem(pausedDialog);
	}

	private void setUISound() {
		uiSound = new UiSoundPlayer();
	}

	/**
	 * Right-aligned 8 units from the viewport edge and centred vertically on y = 615.38464, giving
	 * y = 575.38.
	 */
	private void setWeaponButton() {
		Button btWeapon = new Button();
		btWeapon.setSize(80, 80);
		btWeapon.setPosition(GameConstants.VIEWPORT_WIDTH - btWeapon.getWidth() - 8, 
				615.38464f - btWeapon.getHeight() / 2);
		btWeapon.setOnClickListener(this);
		btWeapon.setId(BUTTON_WEAPON);
		addGuiItem(btWeapon);
	}

	/**
	 * Placed like levelPassedDialog, with one btWin button centred along its bottom.
	 */
	private void setWinDialog() {
		winDialog = new Window();
		winDialog.setVisible(false);
		winDialog.setSize(363.63635f, 266.66666f);
		winDialog.setPosition(GameConstants.VIEWPORT_WIDTH / 2 - 
				winDialog.getWidth() / 2, 400 - winDialog.getHeight() / 2);
		winDialog.setId(DIALOG);
		winDialog.setTitle(Strings.instance.getString("win_label"));
		Button btWin = new Button();
		btWin.setSize(80, 80);
		// x = 181.82 - 40 = 141.82, relative to the window.
		btWin.setPosition(winDialog.getWidth() / 2 - btWin.getWidth() / 2, 8);
		btWin.setId(BUTTON_WIN);
		btWin.setOnClickListener(this);
		winDialog.addGuiItem(btWin);
		addGuiItem(winDialog);
	}
	
	/**
	 * Unlike Window.addGuiItem, this applies no position offset.
	 */
	public void addGuiItem(GuiItem item) {
		itemList.add(item);
	}
	
	/**
	 * Returns the live list, not a copy.
	 */
	public List<GuiItem> getGUItemList() {
		return itemList;
	}
	
	/**
	 * Leaves btPause alone, since showPauseDialog never hides it.
	 */
	public void hidePauseDialog() {
		pausedDialog.setVisible(false);
		levelListener.resume();
	}
	
	/**
	 * The click sound plays for every item, including ids that match no branch. Return and repeat
	 * buttons share ids across dialogs, so they act the same whichever dialog holds them.
	 */
	@Override
	public void onClick(GuiItem item) {
		uiSound.playButtonClick();
		if(item.getId().equals(BUTTON_PAUSE)) {
			showPauseDialog();
		} else if(item.getId().equals(BUTTON_RESUME)) {
			hidePauseDialog();
		} else if(item.getId().equals(BUTTON_RETURN)) {
			levelListener.getWorldController().goToLevelScreen();
		} else if(item.getId().equals(BUTTON_WEAPON)) {
			playerListener.changeWeapon();
		} else if(item.getId().equals(BUTTON_SHOP)) {
			levelListener.getWorldController().goToShopScreen();
		} else if(item.getId().equals(BUTTON_NEXT_LEVEL)) {
			levelListener.getWorldController().goToNextLevel();
		} else if(item.getId().equals(BUTTON_REPEAT)) {
			levelListener.getWorldController().repeatLevel();
		} else if(item.getId().equals(HELP_DIALOG)) {
			closeHelpDialog();
		} else if(item.getId().equals(BUTTON_WIN)) {
			levelListener.getWorldController().goToWinScreen();
		}		
	}
	
	/**
	 * Unlike the passed dialog, the labels are not updated here. The pause button stays visible
	 * but no longer reports to this model.
	 */
	public void showLevelFailedDialog(String reason) {
		resetButtonPauseListener();
		levelListener.pause();
		btShop.setVisible(true);
		checkReason(reason);
		levelFailedDialog.setVisible(true);
	}

	/**
	 * Label texts are filled before the dialog is shown, so it displays the final score and coin
	 * total.
	 */
	public void showLevelPassedDialog() {
		resetButtonPauseListener();
		labelScore.setText(getLabelScoreText());
		labelTotalCoins.setText(getLabelTotalCoinsText());
		levelListener.pause();
		btShop.setVisible(true);
		levelPassedDialog.setVisible(true);
	}

	public void showPauseDialog() {
		pausedDialog.setVisible(true);
		levelListener.pause();
	}

	/**
	 * Unlike the other end dialogs, the shop button stays hidden.
	 */
	public void showWinDialog() {
		resetButtonPauseListener();
		levelListener.pause();
		winDialog.setVisible(true);
		
	}

	public void update(float delta) {
		
	}
	
}
