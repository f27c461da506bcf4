package model;

/**
 * A moving track piece of mode 2; GameWorldMode2 keeps a list of them and none is made yet.
 */
public class MovingTrackMode2 {
}
