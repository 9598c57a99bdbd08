/*
 * Tests the screens reached from the menu. It checks the menu buttons, the up arrow leading to
 * each screen's parent, and that a notification launch goes to the chat only when both extras are
 * set. It also checks the chat's bubbles and reply order, the dance videos and their interstitial
 * count, and the native ads on the video list. Each screen is reached by launching the app and
 * tapping go on InfoActivity, as menu() does.
 */
package com.lanravio.gummy_bear.talking_gummy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreensTest extends AppHost {

    private Activity menu() throws Exception {
        launchApp();
        return click(next(), R.id.go);
    }

    @Test
    public void theMenuOpensEachScreen() throws Exception {
        Activity menu = menu();
        assertTrue(menu instanceof MainActivity);
        // The same menu stays open, so each button is tapped on it in turn.
        assertTrue(click(menu, R.id.videos) instanceof listvideo);
        assertTrue(click(menu, R.id.puzzle) instanceof Puzzle);
        assertTrue(click(menu, R.id.match) instanceof MatchActivity);
        assertTrue(click(menu, R.id.chat) instanceof Chatgame);
    }

    private void assertUpLeadsTo(Activity activity, Class<?> parent) {
        // The home item must be handled, and the parent declared for the screen must be the
        // expected class.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertEquals(parent.getName(), NavUtils.getParentActivityIntent(activity).getComponent().getClassName());
    }

    @Test
    public void theUpArrowLeadsToEachScreensParent() throws Exception {
        Activity menu = menu();
        Activity videos = click(menu, R.id.videos);
        assertUpLeadsTo(videos, MainActivity.class);
        assertUpLeadsTo(click(videos, R.id.dance1), listvideo.class);
        assertUpLeadsTo(click(menu, R.id.puzzle), MainActivity.class);
    }

    @Test
    public void aNotificationLaunchOpensTheChatOnlyWhenItIsOne() throws Exception {
        // Only ispushnoti and chat both true lead to Chatgame. If either is false, the splash
        // opens InfoActivity as usual.
        start(new Intent(app, Spash.class).putExtra("ispushnoti", true).putExtra("chat", true));
        assertTrue(next() instanceof Chatgame);
        start(new Intent(app, Spash.class).putExtra("ispushnoti", false).putExtra("chat", true));
        assertTrue(next() instanceof InfoActivity);
        start(new Intent(app, Spash.class).putExtra("ispushnoti", true).putExtra("chat", false));
        assertTrue(next() instanceof InfoActivity);
    }

    private RecyclerView.ViewHolder bubble(RecyclerView chat, int position) {
        chat.scrollToPosition(position);
        // Scrolling and idling lay out the position first; findViewHolderForAdapterPosition gives
        // null for a row that is not bound.
        shadowOf(getMainLooper()).idle();
        return chat.findViewHolderForAdapterPosition(position);
    }

    private void assertBubble(RecyclerView chat, int position, int type, String text) {
        RecyclerView.ViewHolder holder = bubble(chat, position);
        // View type 100 is a sent bubble and 200 an answer.
        assertEquals(type, holder.getItemViewType());
        assertEquals(text, ((TextView) holder.itemView.findViewById(R.id.text_content)).getText().toString());
    }

    @Test
    public void theChatAnswersEachMessageOfTheChosenPersonInTurn() throws Exception {
        Activity chat = click(menu(), R.id.chat);
        String[] people = app.getResources().getStringArray(R.array.people);
        String[] replies = app.getResources().getStringArray(R.array.replies);
        RecyclerView list = chat.findViewById(R.id.people_list);
        RecyclerView messages = chat.findViewById(R.id.chat_list);
        EditText message = chat.findViewById(R.id.message);
        shadowOf(getMainLooper()).idle();
        // Idling lays out the people list, and the second row's image is the avatar_2 drawable.
        assertEquals(R.drawable.avatar_2, shadowOf(((ImageView) list.getChildAt(1).findViewById(R.id.image)).getDrawable()).getCreatedFromResId());

        list.getChildAt(0).performClick();
        assertEquals(people[0], ((TextView) chat.findViewById(R.id.person_name)).getText().toString());
        List<Integer> inserted = new ArrayList<>();
        // The observer records each insert position, to show that every bubble is added singly at
        // the end.
        messages.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        message.setText("Hello");
        chat.findViewById(R.id.send).performClick();
        // A blank message is trimmed to empty and ignored. Three sends give four bubbles inserted
        // at 0, 1, 2 and 3, with answers replies[0] and replies[1].
        message.setText("  ");
        chat.findViewById(R.id.send).performClick();
        message.setText("Dance?");
        chat.findViewById(R.id.send).performClick();
        assertEquals(4, messages.getAdapter().getItemCount());
        assertEquals(Arrays.asList(0, 1, 2, 3), inserted);
        assertBubble(messages, 0, 100, "Hello");
        assertBubble(messages, 1, 200, replies[0]);
        assertBubble(messages, 2, 100, "Dance?");
        assertBubble(messages, 3, 200, replies[1]);

        // Choosing another person gives a new adapter with the count reset, so the first answer is
        // replies[0] again.
        list.getChildAt(1).performClick();
        assertEquals(people[1], ((TextView) chat.findViewById(R.id.person_name)).getText().toString());
        message.setText("Hi");
        chat.findViewById(R.id.send).performClick();
        assertEquals(2, messages.getAdapter().getItemCount());
        assertBubble(messages, 1, 200, replies[0]);
    }

    @Test
    public void theDanceVideosPlayTheirClipsAndCountTowardTheInterstitial() throws Exception {
        serveSettings("ADTYPE", "applovin", "adclick", "2");
        Activity videos = click(menu(), R.id.videos);
        shadowOf(getMainLooper()).idle();
        // With applovin served, the list fills rl_native_ad with exactly one native ad view.
        assertEquals(1, ((ViewGroup) videos.findViewById(R.id.rl_native_ad)).getChildCount());
        int[] dances = {R.id.dance1, R.id.dance2, R.id.dance3};
        for (int i = 0; i < 3; i++) {
            Activity play = click(videos, dances[i]);
            ShadowVideoView video = shadowOf((VideoView) play.findViewById(R.id.video_view));
            // Each dance button plays a clip whose path ends in its 1-based number under the
            // caller_id string.
            String clip = "https://media.example/fakecall/" + app.getString(R.string.caller_id) + "/" + (i + 1) + ".mp4";
            assertEquals(clip, video.getVideoPath());
            assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
            play.findViewById(R.id.repeat).performClick();
            // Repeat moves the video on from the START state it was in.
            assertEquals(ShadowVideoView.START, video.getPrevVideoState());
            assertTrue(click(play, R.id.back) instanceof listvideo);
        }
        // With adclick 2, the three returns to the list give a single applovin interstitial.
        assertEquals(1, adLog().stream().filter(line -> line.startsWith("applovin interstitial show")).count());
        assertTrue(click(videos, R.id.back) instanceof MainActivity);
    }

    @Test
    public void fanFillsBothNativeAdContainers() throws Exception {
        serveSettings("ADTYPE", "fan");
        Activity videos = click(menu(), R.id.videos);
        shadowOf(getMainLooper()).idle();
        // With fan served, both native containers get one view each.
        assertEquals(1, ((ViewGroup) videos.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals(1, ((ViewGroup) videos.findViewById(R.id.rl_native_ad)).getChildCount());
        ((listvideo) videos).adsManager.loadNativeAd();
        shadowOf(getMainLooper()).idle();
        // Loading the native ad again still leaves one view, so the old ad is replaced, not
        // appended.
        assertEquals(1, ((ViewGroup) videos.findViewById(R.id.native_ad_container)).getChildCount());
    }
}
