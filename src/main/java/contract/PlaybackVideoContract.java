/*
 * Lists playback actions for one vehicle over a millisecond time window: list channels, request or
 * query a stream URL for a channel, load the track, pause, resume and close the session.
 */
package contract;

/** What PlaybackVideoPresenter offers its view. */
public interface PlaybackVideoContract {

    void loadPlaybackChannels(String vin, long startTimeMs, long endTimeMs);

    void requestPlaybackUrl(String vin, long startTimeMs, long endTimeMs, Integer channel);

    void queryTrackData(String vin, long startTimeMs, long endTimeMs);

    void pausePlayback(String vin);

    void resumePlayback(String vin);

    void queryPlaybackUrl(String vin, long startTimeMs, long endTimeMs, Integer channel);

    void closeSession(String vin);
}
