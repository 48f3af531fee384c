/*
 * Process-wide single music player: play stops whatever track it holds, then loops the new one at
 * the given volume, so at most one track plays through it at a time.
 */
package app.fenleria.shootgame.sound;

import com.badlogic.gdx.audio.Music;

/**
 * Helper class that plays and manages music.
 */
public final class MusicPlayer {

    private static final MusicPlayer instance = new MusicPlayer();

    private Music music;

    private MusicPlayer() {

    }

    public static MusicPlayer getInstance() {
        return instance;
    }

    /**
     * False before the first play call, while music is still null.
     */
    public boolean isMusicPlaying() {
        return music != null && music.isPlaying();
    }

    public void play(Music music, float musicVolume) {
        stopMusic();
        this.music = music;
        music.setLooping(true);
        music.setVolume(musicVolume);
        music.play();
    }

    public void setMusicVolume(float musicVolume) {
        // Volume changes apply only while a track is playing; a stopped track keeps its old volume
        // until play sets a new one.
        if (isMusicPlaying()) {
            music.setVolume(musicVolume);
        }
    }

    public void stopMusic() {
        if (music != null) {
            music.stop();
        }
    }
}
