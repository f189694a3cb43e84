package unnamed;

/**
 * Tells the now-playing views that the queue order changed; it carries nothing.
 */
public class ShuffleEvent {
}
