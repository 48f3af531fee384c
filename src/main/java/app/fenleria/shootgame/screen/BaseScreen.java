/*
 * Common base for screens that are also input processors: keyDown turns the platform back key into
 * onBackButtonPressed and reports it handled, while every other key is passed on. getString reads
 * text from the shared Strings instance, and resume and dispose do nothing by default.
 */
package app.fenleria.shootgame.screen;

import app.fenleria.shootgame.assets.Strings;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;

public abstract class BaseScreen extends InputAdapter implements Screen {
    protected Game game;

    public BaseScreen(Game game) {
        this.game = game;
    }

    protected String getString(String key) {
        return Strings.instance.getString(key);
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Keys.BACK) {
            onBackButtonPressed();
            return true;
        }
        return false;
    }

    protected abstract void onBackButtonPressed();

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }
}
