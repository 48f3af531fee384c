package app.fenleria.shootgame.assets;

import app.fenleria.shootgame.domain.LevelInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Classe con valore della TypeToken Java che è possibile recuperare tramite i file json
 */
final class LevelInfoListTypeToken extends TypeToken<List<LevelInfo>> {

}
