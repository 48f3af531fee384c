package app.fenleria.shootgame.assets;

import app.fenleria.shootgame.domain.LevelInfo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe di utilità che fornisce informazioni sui livelli di gioco
 */
public final class LevelUtils {

	/**
	 * Verifica se un livello con il numero passato è disponibile
	 * @param levelNumber numero del livello
	 * @return se un livello è disponibile o meno
	 */
	public static boolean isLevelAvailable(int levelNumber) {
		// Every level up to one past the last level passed is open. For example, last passed 3
		// opens every level up to 4, and the default 0 opens level 1.
		int lastLevelPassed = GamePreferences.getInstance().getLastLevelPassed();
		return levelNumber <= lastLevelPassed+1;
	}
	
	/**
	 * Restituisce l'informazione sul livello del numero passato per parametro
	 * @param levelNumber numero del livello
	 * @return informazioni sul livello
	 * @throws NoLevelAvailableException lanciata qualora non esiste un livello con il numero passato
	 */
	public static LevelInfo getLevelInfoByNumber(int levelNumber) throws NoLevelAvailableException {
		// Reads and parses the level file again on each call. Throws if no entry has this number.
		for(LevelInfo levelInfo : getLevelInfoList()) {
			if (levelInfo.getNumber() == levelNumber)
				return levelInfo;
		}
		throw new NoLevelAvailableException();
	}
	
	/**
	 * Restituisce una lista che contiene le informazioni sui livelli
	 * @return lista di informazioni sui livelli
	 */
	public static List<LevelInfo> getLevelInfoList() {
		List<LevelInfo> levelInfoList = new ArrayList<LevelInfo>();
		Gson gson = new Gson();
		FileHandle file = Gdx.files.internal("levels/levelInfoList.json");
		Type typeToken = new LevelInfoListTypeToken().getType();
		// The file is re-parsed on every call, so each caller gets a fresh list.
		levelInfoList = gson.fromJson(file.readString(), typeToken);
		return levelInfoList;
	}
	
	/**
	 * Restituisce l'informazione sul livello successivo a quello attuale passato per parametro
	 * @param levelInfo informazioni del livello corrente
	 * @return informazioni sul livello successivo
	 * @throws NoLevelAvailableException lanciata al caso in cui non ci sia un livello successivo 
	 */
	public static LevelInfo getNextLevelInfo(LevelInfo levelInfo) throws NoLevelAvailableException {
		// Looks for exactly number + 1, so a gap in the numbering is treated as having no next
		// level.
		int nextLevelNumber = levelInfo.getNumber() + 1;
		for(LevelInfo li : getLevelInfoList()) {
			if (li.getNumber() == nextLevelNumber)
				return li;
		}
		throw new NoLevelAvailableException();
	}
}
