/*
 * Player actions in normal play, each paired with a CHALLENGE_ counterpart.
 */
package in.veltafen.logger;

public enum Action {
    START,
    WIN,
    LOOSE,
    QUIT,REPLAY,
    CHALLENGE_START,
    CHALLENGE_WIN,
    CHALLENGE_QUIT,
    CHALLENGE_LOOSE,
    CHALLENGE_REPLAY,
    
}
