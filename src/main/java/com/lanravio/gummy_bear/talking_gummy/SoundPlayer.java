package com.lanravio.gummy_bear.talking_gummy;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

public class SoundPlayer {

    Context context;
    MediaPlayer player = null;

    public SoundPlayer(Context context) {
        this.context = context;
    }


    /**
     * Stops, resets and frees the player, then nulls it so repeat calls do nothing. If a step
     * throws, the error is logged and the reference is kept.
     */
    public void releasePlayer() {
        if (player != null) {
            try {
                player.stop();
                player.reset();
                player.release();
                player = null;
            } catch (Exception ex) {
                Log.d("error", ex.toString());
            }
        }
    }

    public void stopPlayer() {
        releasePlayer();
    }

    public void loadSound(int id) {
        // MediaPlayer.create returns a prepared player, or null if the resource cannot be loaded;
        // a loaded sound is played at once, a missing one is skipped.
        player = MediaPlayer.create(context, id);
        if (player != null) {
            player.start();
        }
    }

}
