package unnamed;

/**
 * Base of the entities kept in the local store (RealmInstance): tracks and albums.
 */
public abstract class RealmObjectValidator {
}
