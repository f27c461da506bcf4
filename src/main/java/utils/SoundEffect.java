/*
 * Keeps the game's audio in static fields shared by every caller. load must run before any play or
 * stop call, or those calls hit null fields. The mute flag gates only the crash and engine sounds.
 */
package utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundEffect {
  private static Sound carCollide;
  public static Music bgMusic;
  private static Music carSound;
  /**
   * Turning this on does not stop an engine loop that is already playing.
   */
  private static boolean isMute = false;

  public static boolean isMute() {
    return isMute;
  }

  public static void load() {
    carCollide = Gdx.audio.newSound(Gdx.files.internal("sound/car_skid_and_crash.mp3"));
    carSound = Gdx.audio.newMusic(Gdx.files.internal("sound/car.mp3"));
    bgMusic = Gdx.audio.newMusic(Gdx.files.internal("sound/bg.mp3"));
  }

  public static void playBgMusic() {
    bgMusic.setVolume(0.25f);
    bgMusic.play();
    bgMusic.setLooping(true);
  }

  public static void stopBgMusic() {
    bgMusic.pause();
  }

  public static void setMute(boolean mute) {
    isMute = mute;
  }

  public static void playCarBlastSound() {
    if (!isMute) {
      long id = carCollide.play();
      // Volume is set on the instance id that play returned, so overlapping crashes each play at a
      // quarter volume.
      carCollide.setVolume(id, 0.25f);
    }
  }

  public static void playCarSound() {
    if (!isMute) {
      carSound.setVolume(0.15f);
      carSound.play();
      carSound.setLooping(true);
    }
  }

  public static void stopCarSound() {
    // Pausing keeps the playback position, so the next playCarSound resumes the loop where it left
    // off.
    carSound.pause();
  }

  public static void disposeSounds() {
  }
}
