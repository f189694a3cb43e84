/*
 * Wraps one PlayableTrack and returns it as stored through getTrack.
 */
package unnamed;

public class TrackHolder {
	private PlayableTrack track;
	
	public TrackHolder(PlayableTrack track) {
		this.track = track;
	}
	
	public PlayableTrack getTrack() {
		return this.track;
	}
}
