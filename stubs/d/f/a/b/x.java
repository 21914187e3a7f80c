// Stands in for ExoPlayer's SimpleExoPlayer (obfuscated d.f.a.b.x; e/m/c = getPlayWhenReady/getPlaybackState/setPlayWhenReady): no decoding, the position runs with the clock while playing.
package d.f.a.b;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.exoplayer2.Player;

public class x implements Player {
    private int playbackState;
    private boolean playWhenReady;
    private long positionMs;
    private long positionTakenAt;

    public x(Context context, String url) {
        playbackState = STATE_READY;
    }

    private boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    private void takePosition() {
        positionMs = getCurrentPosition();
        positionTakenAt = SystemClock.elapsedRealtime();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        takePosition();
        this.playWhenReady = playWhenReady;
    }

    @Override
    public long getCurrentPosition() {
        return isPlaying() ? positionMs + SystemClock.elapsedRealtime() - positionTakenAt : positionMs;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
        positionTakenAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void release() {
        takePosition();
        playbackState = STATE_IDLE;
    }

    public boolean e() {
        return getPlayWhenReady();
    }

    public int m() {
        return playbackState;
    }

    public void c(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }
}
