/*
 * A two-part chat screen: a list of people built from the people string array, and a chat panel
 * that opens once one of them is tapped. Tapping a person calls startChat, which swaps in a new
 * ChatAdapter and resets replyCount. The send button reads those two fields, so the answers always
 * start again from the first reply for each newly chosen person.
 */
package com.lanravio.gummy_bear.talking_gummy;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The chat: a list of people and, once one is chosen, a chat with that person. Each message sent
 * gets a "me" bubble and the person's answer a "you" bubble, the answers taken in turn.
 */
public class Chatgame extends AppCompatActivity {

    private ChatAdapter chatAdapter;
    private RecyclerView chatList;
    /**
     * Position in the replies array of the next answer. It is zeroed by startChat and advanced
     * once per accepted message.
     */
    private int replyCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        List<ItemInfo> people = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.people);
        for (int i = 0; i < names.length; i++) {
            ItemInfo person = new ItemInfo();
            person.label = names[i];
            // The person's position in the people array.
            person.index = i;
            people.add(person);
        }
        PeopleAdapter peopleAdapter = new PeopleAdapter(this, people);
        peopleAdapter.setOnPersonClickListener(new PeopleAdapter.PersonClickListener() {
            @Override
            public void onPersonClick(View view, ItemInfo obj, int pos) {
                startChat(obj);
            }
        });
        RecyclerView peopleList = findViewById(R.id.people_list);
        peopleList.setLayoutManager(new LinearLayoutManager(this));
        peopleList.setAdapter(peopleAdapter);

        chatList = findViewById(R.id.chat_list);
        chatList.setLayoutManager(new LinearLayoutManager(this));

        final EditText message = findViewById(R.id.message);
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = message.getText().toString().trim();
                // The text is trimmed first, so a message of only spaces counts as empty and adds
                // no bubbles.
                if (text.isEmpty()) {
                    return;
                }
                message.setText("");
                // Both bubbles of one exchange share this HH:mm time, formatted in the device
                // locale.
                String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
                String[] replies = getResources().getStringArray(R.array.replies);
                chatAdapter.addItem(new MediaItem(0, text, true, false, time));
                // The answer is picked by the count modulo the array length, so the answers wrap
                // around. With three replies, the fourth message gets replies[0] again. The sent
                // text passes true as its third argument and the answer passes false.
                chatAdapter.addItem(new MediaItem(0, replies[replyCount++ % replies.length], false, false, time));
            }
        });
    }

    private void startChat(ItemInfo person) {
        ((TextView) findViewById(R.id.person_name)).setText(person.label);
        // A new adapter per person drops the previous chat's bubbles instead of clearing them.
        chatAdapter = new ChatAdapter(this);
        chatList.setAdapter(chatAdapter);
        replyCount = 0;
        findViewById(R.id.chat_panel).setVisibility(View.VISIBLE);
    }
}
