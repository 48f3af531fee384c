/*
 * Builds view objects for GUI models by matching each model's id against entries read from a JSON
 * file, then creating the view class named in that entry by reflection. Windows are built
 * recursively: a window view receives the views of its children, and each child gets the same
 * level listener. The single shared instance loads the list when the class is initialised, so the
 * file must be readable by then.
 */
package app.fenleria.shootgame.view.guigame;

import app.fenleria.shootgame.domain.GuiViewInfo;
import app.fenleria.shootgame.model.LevelListener;
import app.fenleria.shootgame.model.guigame.GuiItem;
import app.fenleria.shootgame.model.guigame.Window;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

//Factory que permite almacenar la lista con las clases View de los objetos del juego
public class GuiCreator {

        private static GuiCreator instance = new GuiCreator();
        private final String GUI_INFO_FILE = "gamegui/guiViewInfo.json";
        
	private List<GuiViewInfo> guiViewInfoList;
	        
	private GuiCreator(){        
            setGuiViewInfoList();
	}
        
        public static GuiCreator getInstance(){
            return instance;
        }

	private void setGuiViewInfoList() {
		
		Gson gson = new Gson();
		
		FileHandle handle = Gdx.files.internal(GUI_INFO_FILE);
		        
		// The TypeToken keeps the generic element type, so Gson produces GuiViewInfo objects
		// rather than maps.
		guiViewInfoList = gson.fromJson(handle.readString(), new TypeToken<List<GuiViewInfo>>(){}.getType());	
	}

	public WindowView createWindowView(Window window, LevelListener levelListener){
		
		// The cast assumes that the entry for a window's id names WindowView or a subclass of it.
		WindowView windowView = (WindowView) getGuiItemView(window);
		windowView.setGuiItemViewList(getGuiItemViewList(window.getChildrenList(), levelListener));

		return windowView;
	}

	public GuiItemView getGuiItemView(GuiItem guiItem){		
		
		// The first entry whose id equals the item's id is tried; if reflection fails, the stack
		// trace is printed and later entries with the same id are tried, with null as the final
		// result.
		for(GuiViewInfo viewInfo: guiViewInfoList){
			if(guiItem.getId().equals(viewInfo.getId())){

                                try {
                                        // The named class needs a public no-argument constructor;
                                        // the view loads its skin images there, before the model
                                        // is attached.
                                        GuiItemView view=(GuiItemView)Class.forName(viewInfo.getViewClassName()).newInstance();
                                        
                                        view.setGuiItem(guiItem);

                                        return view;
                                        
                                } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                } catch (InstantiationException e) {
                                        e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                }
			}
		}
		return null;
	}

	public List<GuiItemView> getGuiItemViewList(List<GuiItem> guiItemList, LevelListener levelListener){
		List<GuiItemView> guiViewItemList = new ArrayList<GuiItemView>();

		for(GuiItem guiItem: guiItemList){
			
			GuiItemView guiItemView;

			if(guiItem instanceof Window)
				guiItemView = createWindowView((Window) guiItem, levelListener);
			else
				guiItemView = getGuiItemView(guiItem);

			// Every child id must have an entry in the JSON list, because the view is used here
			// without a null check.
			guiItemView.setLevelListener(levelListener);

			guiViewItemList.add(guiItemView);		
		}

		return guiViewItemList;
	}


}
