package in.veltafen.carracemodetwo.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import in.veltafen.game.CarRaceGame;

/**
 * Desktop entry point: the same game in a 360 x 640 window on libGDX's LWJGL3 backend.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Line Car Race");
        // The window is 360 x 640 pixels; the game draws into it through its own cameras.
        config.setWindowedMode(360, 640);
        // The constructor runs the game loop and returns only when the window closes, so
        // DesktopGame calls main on a thread of its own.
        new Lwjgl3Application(new CarRaceGame(), config);
    }
}
