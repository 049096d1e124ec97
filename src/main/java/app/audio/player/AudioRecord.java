/*
 * Holds one recording's id, file path and length in seconds, plus played and playing flags, with a
 * toString that prints every field.
 */
package app.audio.player;

public class AudioRecord {
	public boolean playing;
	public boolean played;
	public int second;
	public String id;
	public String path;

	public boolean isPlaying() {
		return playing;
	}

	public void setPlayed(boolean isPlayed) {
		this.played = isPlayed;
	}

	public void setPlaying(boolean isPlaying) {
		this.playing = isPlaying;
	}

	@Override
	public String toString() {
		return "Record{id='" + id + "', path='" + path + "', second=" + second + ", isPlayed=" + played + ", isPlaying=" + playing + "}";
	}

}
