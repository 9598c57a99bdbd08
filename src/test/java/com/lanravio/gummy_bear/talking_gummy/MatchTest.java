/*
 * Tests the memory game: a 3 by 4 board of six pairs, where a tap plays a sound and turns a card.
 * Two open cards are compared after a delay: a pair disappears and a miss turns back. Clearing all
 * six pairs restarts the board unless the user exits first. The private fields cardValues and
 * soundPlayer are read by reflection, to find pairs and the player.
 */
package com.lanravio.gummy_bear.talking_gummy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class MatchTest extends AppHost {
    @Before
    public void loadableSounds() {
        // Every sound source reports a 60-second length, so MediaPlayer can prepare it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private MatchActivity game() throws Exception {
        launchApp();
        return (MatchActivity) click(click(next(), R.id.go), R.id.match);
    }

    private Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Cells [column, row] grouped by pair: pairs.get(value) holds its two cards. */
    private List<List<ImageView>> pairs(MatchActivity game) throws Exception {
        int[][] values = (int[][]) field(game, "cardValues");
        List<List<ImageView>> pairs = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            pairs.add(new ArrayList<>());
        }
        for (int column = 0; column < 3; column++) {
            for (int row = 0; row < 4; row++) {
                // Card views have the id column * 100 + row. For example, column 2 row 3 is view
                // 203, and its value picks the pair list.
                pairs.get(values[column][row]).add(game.findViewById(column * 100 + row));
            }
        }
        return pairs;
    }

    private void waitForTheCheck() throws Exception {
        // Real time passes first, then looper time, so the delayed comparison has run before the
        // assertions.
        Thread.sleep(1400);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private MediaPlayer player(MatchActivity game) throws Exception {
        return ((SoundPlayer) field(game, "soundPlayer")).player;
    }

    @Test
    public void aPairDisappearsAMissTurnsBackAndAThirdTapWaits() throws Exception {
        MatchActivity game = game();
        List<List<ImageView>> pairs = pairs(game);
        ImageView first = pairs.get(0).get(0), second = pairs.get(0).get(1), other = pairs.get(1).get(0);
        first.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player(game)).getState());
        other.performClick();
        // With two cards already open, a third tap is ignored and its face stays unset.
        pairs.get(2).get(0).performClick();
        assertNull(pairs.get(2).get(0).getDrawable());
        waitForTheCheck();
        assertEquals(0, game.turnCount);
        // After the miss both cards are still visible and no longer show the transparent back
        // colour.
        for (ImageView card : new ImageView[] {first, other}) {
            assertEquals(View.VISIBLE, card.getVisibility());
            assertNotEquals(R.color.trans, shadowOf(card.getBackground()).getCreatedFromResId());
        }

        first.performClick();
        second.performClick();
        waitForTheCheck();
        assertEquals(View.INVISIBLE, first.getVisibility());
        assertEquals(View.INVISIBLE, second.getVisibility());
        // turnCount only rises for a matched pair, never for a miss.
        assertEquals(1, game.turnCount);
    }

    @Test
    public void aSoundThatCannotBeLoadedIsSkipped() throws Exception {
        MatchActivity game = game();
        // Clearing the media info provider leaves the sound unloadable. The card still turns, but
        // no player is kept.
        ShadowMediaPlayer.resetStaticState();
        ImageView card = pairs(game).get(0).get(0);
        card.performClick();
        assertNull(player(game));
        assertNotEquals(R.color.trans, shadowOf(card.getDrawable()).getCreatedFromResId());
    }

    private void matchAll(MatchActivity game) throws Exception {
        for (List<ImageView> pair : pairs(game)) {
            pair.get(0).performClick();
            pair.get(1).performClick();
            waitForTheCheck();
        }
    }

    @Test
    public void sixPairsRestartTheBoard() throws Exception {
        MatchActivity game = game();
        matchAll(game);
        // The last pair plays a sound, then a new MatchActivity replaces this one.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player(game)).getState());
        Activity again = next();
        assertTrue(again instanceof MatchActivity);
        assertNotSame(game, again);
        assertTrue(game.isFinishing());
        assertEquals(View.VISIBLE, pairs((MatchActivity) again).get(0).get(0).getVisibility());
    }

    @Test
    public void exitOpensTheMenuAndDropsThePendingRestart() throws Exception {
        MatchActivity game = game();
        matchAll(game);
        assertTrue(click(game, R.id.btnExit) instanceof MainActivity);
        // Exit opens the menu, and no restarted board appears within three seconds.
        assertNull(next(3000));
    }
}
