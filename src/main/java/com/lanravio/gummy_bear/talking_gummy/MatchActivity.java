/*
 * Memory card game on a 3 by 4 board of face-down cards holding six pairs. onCreate picks a card
 * back, shuffles the card images, reads the screen size and builds the board. CardClickListener
 * then reveals up to two cards, and a Timer hands the pair to TurnHandler 1.3 seconds later.
 * TurnHandler pops a matching pair away or flips both cards back. The static lock is taken around
 * clicks, the timer's message send and the delayed check. Clearing the last pair plays closing
 * sounds and relaunches the activity for a new board unless the player is leaving.
 */
package com.lanravio.gummy_bear.talking_gummy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MatchActivity extends Activity implements View.OnClickListener {
    private static final Object lock = new Object();
    /**
     * Board size is static, so every instance shares it. Both values are -1 until buildBoard sets
     * them, which must happen before any card view is created.
     */
    private static int columns = -1, rows = -1;
    private int screenWidth, screenHeight;
    private boolean matchInProgress;
    private CardClickListener cardClickListener;
    private TurnHandler turnHandler;
    /**
     * Counts pairs cleared. finishMatch ends the board when a pair completes while this is already
     * 5, which is the sixth pair on a 3 by 4 board.
     */
    int turnCount = 0;
    private Integer cardBack;
    /**
     * Pair value per card, indexed [column][row]. Each value also indexes cardImages.
     */
    private int[][] cardValues;
    private TableLayout cardTable;
    /**
     * The first and second face-up cards of the current turn. Both stay set while a pair waits for
     * checkMatch, and clicks are ignored until it clears them.
     */
    private ImageItem firstCard;
    private ImageItem secondCard;

    private Context context;
    private Animation animation;
    private SoundPlayer soundPlayer;
    private List<Integer> cardImages;
    AdsManager adsManager;
    /**
     * Set by quitGame and by back so a restart still pending from the last match does not
     * relaunch this screen.
     */
    private boolean exiting = false;
    private boolean lastMatched = false;
    /**
     * True from the start of the first card's pop animation in a match until the second card's
     * animation ends. While it is true, clicks and delayed checks are blocked.
     */
    private boolean inputBlocked = false;


    private void initSound() {
        soundPlayer = new SoundPlayer(this);
    }


    private void shuffleCards(List<Integer> list) {
        Collections.shuffle(list);
    }

    private void pickCardBack() {
        int backnum = randomBackIndex();
        // Indexes 0, 1 and 2 map to the three back images; 3 maps to the question mark.
        cardBack = (backnum == 0 ? R.drawable.back1 : (backnum == 1 ? R.drawable.back2 : (backnum == 2 ? R.drawable.back3 : R.drawable.question_mark)));
    }

    //view
    private View createCardView(int column, int row) {
        ImageView imageView = new ImageView(this.context);
        imageView.setBackgroundResource(cardBack);
        // The id packs the position as column*100+row, which CardClickListener.onClick decodes;
        // for example, column 2, row 3 gives 203. This encoding works only while rows stay below
        // 100.
        imageView.setId(column * 100 + row);
        // Width is the screen split by columns minus the margin from getCardMargin, height the
        // screen split into rows+1; e.g. 1080x1920 with 3x4 gives 1080/3-50=310 by 1920/5-40=344
        // pixels.
        TableRow.LayoutParams params = new TableRow.LayoutParams(screenWidth / columns - getCardMargin(), screenHeight / (rows + 1) - 40);
        params.setMargins(10, 10, 10, 10);
        imageView.setLayoutParams(params);
        imageView.setOnClickListener(cardClickListener);
        return imageView;
    }

    private TableRow createRow(int i) {
        TableRow row = new TableRow(this.context);
        row.setHorizontalGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        row.setVerticalGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER);
        row.setGravity(Gravity.CENTER);
        for (int j = 0; j < MatchActivity.columns; j++) {
            row.addView(createCardView(j, i));
        }

        return row;
    }

    private void quitGame() {
        adsManager.showInterstitialIfReady(AdConfig.adUnit, AdConfig.adClick);
        exiting = true;
        soundPlayer.loadSound(R.raw.click);

        Intent myIntent = new Intent(MatchActivity.this, MainActivity.class);
        startActivity(myIntent);
        finish();
    }


    private int getCardMargin() {

        if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
            Log.d("Screen Size: ", "LARGE");
        else if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL)
            Log.d("Screen Size: ", "NORMAL");
        else if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL)
            Log.d("Screen Size: ", "SMALL");
        else if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            Log.d("Screen Size: ", "XLARGE");
            Log.d("Screen Size: ", "");
        } else
            Log.d("Screen Size: ", "UNKNOWN_CATEGORY_SCREEN_SIZE");

        // LARGE screens get a 10 px margin and all others get 50 px; createCardView subtracts this
        // from each card's width. The chain above only logs the size bucket.
        if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return (10);
        }

        return (50);
    }

    /**
     * Created in onCreate without a looper argument, so it binds to the UI thread's looper. The
     * message sent from the Timer thread therefore runs on the UI thread, where views can be
     * changed.
     */
    class TurnHandler extends Handler {

        /**
         * Needs both firstCard and secondCard set. This holds because the only message is sent
         * after a second card is revealed. A match pops both cards away; a miss restores both
         * backs and plays the short flip back. Both fields are cleared either way, so a new turn
         * can start once inputBlocked is false.
         */
        public void checkMatch() {
            System.err.println("chekingg turns::" + turnCount);
            if (cardValues[secondCard.column][secondCard.row] == cardValues[firstCard.column][firstCard.row]) {
                MatchActivity.this.matchInProgress = true;
                hideMatchedCard(firstCard.view);
                finishMatch(secondCard.view);
            } else {
                MatchActivity.this.lastMatched = false;
                // revealCard replaced the background with a transparent color, so here the face
                // image is cleared and the back restored.
                secondCard.view.setImageResource(R.drawable.transparent);
                firstCard.view.setImageResource(R.drawable.transparent);
                secondCard.view.setBackgroundResource(cardBack);
                firstCard.view.setBackgroundResource(cardBack);
                playFlipBackAnimation(secondCard.view);
                playFlipBackAnimation(firstCard.view);
            }

            MatchActivity.this.firstCard = null;
            MatchActivity.this.secondCard = null;

        }

        @Override
        public void handleMessage(Message msg) {
            synchronized (lock) {
                System.err.println("chekinggggggggg ::" + inputBlocked);
                if (!inputBlocked && turnCount < 6) {
                    checkMatch();
                }
            }
        }
    }

    /**
     * Returns 0 to 3, one value per card back choice in pickCardBack.
     */
    public static int randomBackIndex() {
        Random rand = new Random();
        return rand.nextInt(4);
    }

    class CardClickListener implements View.OnClickListener {

        /**
         * Shows the card's face, then records it as firstCard, or as secondCard if it is a
         * different position. Tapping the first card again only replays the flip. A second card
         * schedules a one-shot Timer that, after 1300 ms, sends message 0 to turnHandler and then
         * cancels itself, ending the timer thread.
         */
        private void revealCard(ImageView imageview, int col, int row) {

            playFlipAnimation(imageview);

            imageview.setBackgroundResource(R.color.trans);

            // The pair number from cardValues indexes the shuffled cardImages, so both cards of a
            // pair show the same drawable.
            imageview.setImageResource(cardImages.get(cardValues[col][row]));
            if (firstCard == null) {
                firstCard = new ImageItem(imageview, col, row);
            } else {
                if (firstCard.column != col || firstCard.row != row) {
                    secondCard = new ImageItem(imageview, col, row);
                } else {
                    return;
                }

                // first and second are both set, so check for a match (in a bit tho so the user has time to see the second card)
                final Timer timer = new Timer(false);
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            synchronized (lock) {
                                turnHandler.sendEmptyMessage(0);
                            }

                        } catch (Exception e) {
                            Log.e("E1", e.getMessage());
                        }
                        timer.cancel();
                    }
                }, 1300);
            }
        }

        @Override
        public void onClick(View view) {
            synchronized (lock) {
                // A click is accepted only while fewer than two cards are up and no match
                // animation holds inputBlocked.
                if (!inputBlocked && (firstCard == null || secondCard == null)) {
                    int tag = view.getId();
                    // Decodes the id from createCardView: 203 / 100 gives column 2 and 203 % 100
                    // gives row 3.
                    revealCard((ImageView) view, tag / 100, tag % 100);
                }
            }
        }
    }

    /**
     * Each number 0..size-1 is pulled once from a shrinking list and stored modulo size/2, so with
     * 12 cards each pair value 0..5 lands on exactly two positions; for example, 4 and 10 both
     * become pair 4. Position i maps to column i % columns and row i / columns, so i = 11 with 3
     * columns fills column 2, row 3.
     */
    private void loadCards() {

        try {

            int size = rows * columns;


            Log.i("loadCards()", "size=" + size);


            ArrayList<Integer> list = new ArrayList<Integer>();
            for (int i = 0; i < size; i++) {
                list.add(i);
            }

            Random r = new Random();

            for (int i = size - 1; i >= 0; i--) {
                cardValues[i % columns][i / columns] = list.remove(i > 0 ? r.nextInt(i) : 0) % (size / 2);
                Log.i("loadCards()", "card[" + (i % columns) + "][" + (i / columns) + "]=" + cardValues[i % columns][i / columns]);
            }

        } catch (Exception e) {
            Log.e("loadCards()", e + "");
        }

    }

    /**
     * Nine face images, shuffled. Only the first size/2 entries, six on a 3 by 4 board, are ever
     * shown, so each board uses a random subset.
     */
    private void loadCardImages() {
        cardImages = new ArrayList<Integer>();

        cardImages.add(R.drawable.card_1);
        cardImages.add(R.drawable.card_2);
        cardImages.add(R.drawable.card_3);
        cardImages.add(R.drawable.card_5);
        cardImages.add(R.drawable.card_6);
        cardImages.add(R.drawable.card_7);
        cardImages.add(R.drawable.card_8);
        cardImages.add(R.drawable.card_9);
        cardImages.add(R.drawable.card_10);

        shuffleCards(cardImages);
    }

    private void readScreenSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
    }

    /**
     * Relaunches this activity with its own intent for a new board, unless quitGame or back has
     * set exiting. The sound player is released first because this instance is finishing.
     */
    @SuppressLint("WrongConstant")
    public void restart() {
        if (!exiting) {
            soundPlayer.releasePlayer();
            finish();
            Intent intent = getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();

            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    /**
     * Plays the pop sound and the flip animation; the listener does nothing. The shared animation
     * field is replaced on each call.
     */
    public void playFlipAnimation(final ImageView imageview) {

        soundPlayer.loadSound(R.raw.pop);

        animation = AnimationUtils.loadAnimation(MatchActivity.this, R.anim.flip);
        imageview.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    public void playFlipBackAnimation(final ImageView imageview) {

        soundPlayer.loadSound(R.raw.pop);

        animation = AnimationUtils.loadAnimation(MatchActivity.this, R.anim.flip);
        // A 100 ms flip. When it ends, the face image is swapped for the transparent color so only
        // the back shows.
        animation.setDuration(100);
        imageview.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                imageview.setImageResource(R.color.trans);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    /**
     * Pops the second card of a match away. When its animation ends, the card is hidden. If five
     * pairs were already counted, the board ends and restart runs after 2000 ms. Otherwise
     * turnCount grows by one and inputBlocked is released so clicks resume.
     */
    public void finishMatch(final ImageView imageview) {
        System.err.println("chekingg ::startShapePopAnimation");
        soundPlayer.loadSound(R.raw.memory_correct);

        animation = AnimationUtils.loadAnimation(MatchActivity.this, R.anim.pop_in);

        animation.setDuration(100);
        imageview.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                System.err.println("chekingg ::onAnimationEnd");
                imageview.setVisibility(View.INVISIBLE);
                lastMatched = true;
                matchInProgress = false;

                if (turnCount >= 5) {
                    soundPlayer.loadSound(R.raw.yupi);
                    soundPlayer.loadSound(R.raw.game_end);

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            restart();
                        }
                    }, 2000);
                } else {
                    if(lastMatched)
                        turnCount++;

                    inputBlocked = false;

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }


            @Override
            public void onAnimationStart(Animation animation) {
                imageview.setClickable(false);

            }
        });
    }


    /**
     * Pops the first card of a match away. Its animation start sets inputBlocked, which
     * finishMatch releases when the second card's animation ends.
     */
    public void hideMatchedCard(final ImageView imageview) {

        soundPlayer.loadSound(R.raw.memory_correct);

        animation = AnimationUtils.loadAnimation(MatchActivity.this, R.anim.pop_in);

        animation.setDuration(100);
        imageview.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                imageview.setVisibility(View.INVISIBLE);

                lastMatched = true;
                matchInProgress = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                imageview.setClickable(false);
                inputBlocked = true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        exiting = true;
        super.onBackPressed();
        finish();

    }

    /**
     * Only the exit button is registered with this listener in onCreate. A tap stops the sound
     * player, moves focus onto the button and quits.
     */
    @Override
    public void onClick(View view) {
        soundPlayer.stopPlayer();
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setFocusableInTouchMode(false);
        if (view.getId() == R.id.btnExit) {
            quitGame();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which would otherwise make it
        // throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.loadCardImages();
        setContentView(R.layout.activity_match);
        // Card back, sound, screen size, click listener and context must all be set before
        // buildBoard creates the card views.
        pickCardBack();
        exiting = false;
        turnHandler = new TurnHandler();
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initSound();
        readScreenSize();
        ImageView btnQuit = this.findViewById(R.id.btnExit);
        btnQuit.setOnClickListener(this);
        cardClickListener = new CardClickListener();
        cardTable = findViewById(R.id.TableLayout03);
        cardTable.setLayoutParams(new TableRow.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT));
        this.context = cardTable.getContext();

        buildBoard(3, 4);


        adsManager = new AdsManager(this);
        adsManager.loadInterstitial(AdConfig.adUnit);

    }

    /**
     * Sets the static size and allocates cardValues as [columns][rows]. It then replaces whatever
     * TableRow03 held with a new TableLayout of card rows, resets firstCard and deals the values.
     * After this the cardTable field points at the new inner table.
     */
    private void buildBoard(int width, int height) {
        rows = height;
        columns = width;
        cardValues = new int[MatchActivity.columns][MatchActivity.rows];

        TableRow trow = this.findViewById(R.id.TableRow03);
        trow.removeAllViews();
        cardTable = new TableLayout(this.context);
        trow.addView(cardTable);
        for (int i = 0; i < MatchActivity.rows; i++) {
            cardTable.addView(createRow(i));
        }

        this.firstCard = null;
        loadCards();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sound resources are released whenever the screen leaves the foreground.
        soundPlayer.releasePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSystemUi();
    }

    @Override
    protected void onStop() {
        super.onStop();
        soundPlayer.releasePlayer();
    }

    /**
     * From API 14 up, hides the navigation and status bars with sticky immersive flags. On API 11
     * to 13 it only dims them to low profile. It is called on every resume.
     */
    @SuppressLint("NewApi")
    private void hideSystemUi() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }


}
