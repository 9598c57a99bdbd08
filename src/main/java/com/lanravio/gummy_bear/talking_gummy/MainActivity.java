/*
 * The menu screen. Four buttons each start one screen: the video list, the puzzle, the memory game
 * and the chat. It keeps no state, and the buttons may be pressed in any order.
 */
package com.lanravio.gummy_bear.talking_gummy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The menu: one button for each of the videos, the puzzle, the memory game and the chat.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The menu is never finished, so each started screen sits above it and Back returns here.
        // The tests rely on this when they click several buttons on the same menu instance.
        findViewById(R.id.videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, listvideo.class));
            }
        });

        findViewById(R.id.puzzle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Puzzle.class));
            }
        });

        findViewById(R.id.match).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MatchActivity.class));
            }
        });

        findViewById(R.id.chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Chatgame.class));
            }
        });
    }
}
