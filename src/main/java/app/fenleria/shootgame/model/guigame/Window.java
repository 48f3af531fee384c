/*
 * Container GuiItem that turns its children's window-relative positions into absolute ones when
 * they are added, and passes hit tests and clicks on to them. isClicked must run before onClick,
 * because it sets the flags onClick reads to choose which children fire.
 */
package app.fenleria.shootgame.model.guigame;

import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

public class Window extends GuiItem {
	

	private List<GuiItem> childrenList;
	private String title, text;
	private int titleAlignment;
	
	
	
	public Window() {
		childrenList = new ArrayList<GuiItem>();
		setTitleAlignment(Align.center);
	}
	
	// child positions are given relative to the window
	private void modifyGuiItemPosition(GuiItem item) {
		float x, y;
		
		x = getX() + item.getX();
		y = getY() + item.getY();
		item.setX(x);
		item.setY(y);
	}

	public void addGuiItem(GuiItem item) {
		modifyGuiItemPosition(item);
		childrenList.add(item);
	}
	
	/**
	 * Returns the first child whose id matches, or null when none does.
	 */
	public GuiItem getChildren(String id) {
		for(GuiItem item : childrenList) {
			if(item.getId().equals(id))
				return item;
		}
		return null;
	}
	
	public List<GuiItem> getChildrenList() {
		return childrenList;
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}

	public int getTitleAlignment() {
		return titleAlignment;
	}

	/**
	 * When the window itself is missed, every child is cleared, so flags left over from an earlier
	 * hit cannot fire in onClick.
	 */
	@Override
	public boolean isClicked(float x, float y) {
		super.isClicked(x, y);
		if(clicked) {
			for(GuiItem item : childrenList) {
				item.isClicked(x, y);
			}
		} else {
			for(GuiItem item : childrenList) {
				item.setClicked(false);
			}
		}
		return clicked;
	}
	
	/**
	 * The window's own click is handled first, then each child that isClicked flagged.
	 */
	@Override
	public void onClick() {
		super.onClick();
		for(GuiItem item : childrenList) {
			if(item.isClicked()) {
				item.onClick();
			}
		}
	}
	
	public void resetChildren() {
		for(GuiItem item : childrenList) {
			item.setClicked(false);
		}
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleAlignment(int titleAlignment) {
		this.titleAlignment = titleAlignment;
	}

	

}
