/*
 * Runs as the win label's final action, telling the win screen to start its fireworks once the
 * slide-in ends.
 */
package app.fenleria.shootgame.screen;

final class FireworksStarter implements Runnable {
    final WinScreen screen;

    FireworksStarter(WinScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.startActionAfterAnimation();
    }
}
